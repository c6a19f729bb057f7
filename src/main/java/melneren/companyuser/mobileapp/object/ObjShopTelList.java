/*
 * Holds a shop's related phone numbers read by Gson from "list". Each entry carries company, shop,
 * a view_seq value and the number.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 상점 연관전화번호.
 */
public class ObjShopTelList {

    public static class Item {
        @SerializedName( "company_id" )
        public int company_id = 0;
        @SerializedName( "shop_id" )
        public int shop_id = 0;
        /**
         * Gson fills the list in JSON array order. Nothing here sorts by view_seq.
         */
        @SerializedName( "view_seq" )
        public int view_seq = 0;
        @SerializedName( "tel_num" )
        public String tel_num = "";
    }

    /**
     * Empty by default. getList returns the live list.
     */
    @SerializedName( "list" )
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }
}
