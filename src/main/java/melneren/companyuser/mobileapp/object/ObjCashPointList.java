/*
 * Wraps a JSON "list" array of cash and point history Items, each describing one deposit entry
 * with its amount, the amount afterwards, the counterparty and who registered it.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCashPointList {

    /**
     * Static nested class; each field defaults to 0 or an empty string when its key is absent, and
     * the ids and amounts are long.
     */
    public static class Item {
        @SerializedName("nid")
        public long nid = 0;

        @SerializedName("user_id")
        public int user_id = 0;

        @SerializedName("company_name")
        public String company_name = "";

        @SerializedName("user_name")
        public String user_name = "";

        @SerializedName("user_num")
        public String user_num = "";

        @SerializedName("state_cd")
        public int state_cd = 0;

        @SerializedName("deposit_type_cd")
        public int deposit_type_cd = 0;

        @SerializedName("deposit_type_name")
        public String deposit_type_name = "";

        @SerializedName("deposit_amount")
        public long deposit_amount = 0;

        @SerializedName("new_amount")
        public long new_amount = 0;

        @SerializedName("memo")
        public String memo = "";

        @SerializedName("counterparty_type")
        public String counterparty_type = "";

        @SerializedName("counterparty_id")
        public String counterparty_id = "";

        /**
         * Gson fills this field only from a key spelled exactly as in the annotation.
         */
        @SerializedName("counterpaty_name")
        public String counterpaty_name = "";

        @SerializedName("reg_person_name")
        public String reg_person_name = "";

        @SerializedName("reg_datetime")
        public String reg_datetime = "";
    }

    @SerializedName("list")
    private ArrayList<Item> list;

    /**
     * Starts with an empty list, so getList is non-null unless JSON replaces it.
     */
    public ObjCashPointList() {
        list = new ArrayList<Item>();
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public ArrayList<Item> getList() {
        return list;
    }
}
