/*
 * Wraps a Gson-parsed list of entries, each holding an x/y coordinate pair and a driver number.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjDriverAroundLocateList {
    public static class Item {
        /**
         * These fields have no initializers, so missing keys leave the coordinates at 0.0 and
         * driver_num null instead of empty.
         */
        @SerializedName("req_locate_crypt_x")
        public double req_locate_crypt_x;
        @SerializedName("req_locate_crypt_y")
        public double req_locate_crypt_y;
        @SerializedName("driver_num")
        public String driver_num;
    }

    public ArrayList<Item> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();
}
