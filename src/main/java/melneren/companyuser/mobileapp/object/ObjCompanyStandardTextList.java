/*
 * Wraps a Gson-parsed list of per-company text entries, each pairing a company id and a sequence
 * number with its text.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 회사 문자열 리스트
 */
public class ObjCompanyStandardTextList {

    public static class Item {
        @SerializedName("company_id")
        public int company_id = 0;                                                                  // 회사 아이디
        @SerializedName("view_seq")
        public int view_seq = 0;                                                                    // 항목번호(서열번호)
        @SerializedName("standard_text")
        public String standard_text = "";                                                           // 문자열
    }

    /**
     * Returns entries in the order the JSON array gave them; nothing here sorts them by view_seq.
     */
    public ArrayList<Item> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();
}
