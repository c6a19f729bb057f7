/*
 * Wraps a JSON "list" array of Item records, each holding an amount, a tax amount, a type code, a
 * memo, a date and a depositor name.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCashMisuList {

    /**
     * A static nested class, so Gson can instantiate Items without an outer instance.
     */
    public static class Item {
        @SerializedName("nid")
        public int nid;

        @SerializedName("charge_amount")
        public int charge_amount = 0;

        @SerializedName("charge_tax_amount")
        public int charge_tax_amount = 0;

        @SerializedName("charge_tongjnag_type_cd")
        public int charge_tongjnag_type_cd = 0;

        @SerializedName("charge_memo")
        public String charge_memo = "";

        @SerializedName("charge_datetime")
        public String charge_datetime = "";

        @SerializedName("deposit_user_name")
        public String deposit_user_name = "";
    }

    @SerializedName("list")
    private ArrayList<Item> list;

    /**
     * Starts with an empty list, so getList is non-null until a JSON "list" key replaces it.
     */
    public ObjCashMisuList() {
        list = new ArrayList<Item>();
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public ArrayList<Item> getList() {
        return list;
    }
}
