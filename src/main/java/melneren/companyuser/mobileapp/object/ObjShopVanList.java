/*
 * Holds the VAN companies available to a shop, read by Gson. isVanSelected tests each company's
 * flag bit against a shop's VAN flag word.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjShopVanList {

    public static class Item {
        @SerializedName( "van_company_id" )
        public int van_company_id = 0;

        /**
         * This field has no initializer, so it is null when the key is absent, unlike the other
         * Strings here.
         */
        @SerializedName( "van_company_name" )
        public String van_company_name;

        @SerializedName( "van_company_flag" )
        public int vanCompanyFlag = 0;

        @SerializedName( "memo" )
        public String memo = "";


        /**
         * ANDs the shop's flag word with this company's flag and reports whether the result is
         * positive. Example: vanCompanyFlag 0x4 with shop flags 0x6 gives 4, so true; with 0x3 it
         * gives 0, so false. A vanCompanyFlag of 0 never matches.
         */
        public boolean isVanSelected(int _shop_van_flag)
        {
            return (( _shop_van_flag & vanCompanyFlag ) > 0);
        }
    }

    /**
     * Declared as List but initialized as ArrayList. getList returns this same instance.
     */
    @SerializedName( "list" )
    private List<Item> list = new ArrayList<Item>();

    public List<Item> getList() {
        return list;
    }

}
