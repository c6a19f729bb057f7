package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * db에서 얻어오는 van_login 목록
 */
public class ObjShopDetailVanList
{
    /**
     * One VAN login row for a shop. Missing keys keep these defaults.
     */
    public static class Item
    {
        //매장의 shop pk
        @SerializedName("shop_id")
        public int shop_id = 0;

        // VAN사 정보
        @SerializedName("van_company_id")
        public int van_company_id = 0;

        //VAN사 이름
        @SerializedName("van_company_name")
        public String van_company_name = "";

        //VAN사 로그인 id
        @SerializedName("login_id")
        public String login_id = "";

        //VAN사 로그인 PW
        @SerializedName("login_pw")
        public String login_pw = "";

        //VAN사 메모
        @SerializedName("memo")
        public String memo = "";

        /**
         * extra_flag, shop_agreement_flag and proc_state are raw ints. No constants for their
         * values are defined here.
         */
        @SerializedName("extra_flag")
        public int extra_flag = 0;

        //매장의 VAN사 사전 등록 여부
        @SerializedName("shop_agreement_flag")
        public int shop_agreement_flag = 0;

        //처리 상태
        @SerializedName("proc_state")
        public int proc_state = 0;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    /**
     * Returns the live list. It is empty, not null, when "list" is absent.
     */
    public ArrayList<Item> getList()
    {
        return list;
    }
}
