/*
 * Holds a shop's monthly management fee tiers, read by Gson from the "list" key. Each Item carries
 * an order-count range, a fee amount, a per-order discount with a cap, and a daily order limit,
 * plus a selection flag.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjShopManagementFeeMonthlyList {

    public static class Item{
        @SerializedName( "nid" )
        public long nid = 0;

        @SerializedName( "shop_id" )
        public int shop_id = 0;

        /**
         * Start and end of the monthly order-count range for this tier. Both default to 0 when
         * absent.
         */
        @SerializedName( "monthly_order_count_start" )
        public int monthly_order_count_start = 0;
        @SerializedName( "monthly_order_count_end" )
        public int monthly_order_count_end = 0;
        @SerializedName( "monthly_fee_amount" )
        public int monthly_fee_amount = 0;
        @SerializedName( "monthly_discount_per_order" )
        public int monthly_discount_per_order = 0;
        @SerializedName( "monthly_discount_max" )
        public int monthly_discount_max = 0;
        @SerializedName( "daily_max_order_count" )
        public int daily_max_order_count = 0;

        public boolean isChecked = false;
    }

    /**
     * Empty by default. getList returns this same instance, not a copy.
     */
    @SerializedName( "list" )
    private ArrayList<Item> list = new ArrayList<Item>();
    public ArrayList<Item> getList() 			{		return list;	}


}
