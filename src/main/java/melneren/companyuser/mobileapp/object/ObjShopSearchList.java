/*
 * Holds one shop search result list, read by Gson from the "list" key. Each Item has the shop's
 * identity, owning company, state, cash balance, phone, location and configuration flags.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 상점 목록.
 */
public class ObjShopSearchList {
    /**
     * Unlike ObjShopList.Item, JSON keys here match the field names.
     */
    public static class Item {
        @SerializedName( "shop_id" )
        public int shop_id = 0;

        @SerializedName( "company_id" )
        public int company_id = 0;
        @SerializedName( "company_name" )
        public String company_name = "";

        @SerializedName( "state_cd" )
        public int state_cd = 0;            // 상점 상태 코드 (/Info/ShopState)

        @SerializedName( "shop_name" )
        public String shop_name = "";       // 상호
        @SerializedName( "shop_num" )
        public String shop_num = "";        // 상점번호
        /**
         * The cash amount is a long, so it is not limited to the int range.
         */
        @SerializedName( "shop_cash_amount" )
        public long shop_cash_amount = 0;

        @SerializedName( "tel_num" )
        public String tel_num = "";

        /**
         * Coordinates come under the keys locate_crypt_x and locate_crypt_y as doubles. They are
         * stored as received.
         */
        @SerializedName( "locate_crypt_x" )
        public double locate_crypt_x = 0;
        @SerializedName( "locate_crypt_y" )
        public double locate_crypt_y = 0;
        @SerializedName( "locate_name" )
        public String locate_name = "";
        @SerializedName( "locate_address" )
        public String locate_address = "";
        @SerializedName( "locate_alternative_address" )
        public String locate_alternative_address = "";
        @SerializedName( "locate_memo" )
        public String locate_memo = "";

        /**
         * Company and shop flag words are kept separately, so a bit must be checked against the
         * right one.
         */
        @SerializedName( "company_config_flag" )
        public int company_config_flag = 0;
        @SerializedName( "shop_config_flag" )
        public int shop_config_flag = 0;
        /**
         * An int that defaults to 0 when absent; its unit is not stated here.
         */
        @SerializedName( "basic_order_time" )
        public int basic_order_time = 0;
    }

    /**
     * Empty by default. getList returns this same instance.
     */
    @SerializedName( "list" )
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }
}
