/*
 * Holds a list of terms documents read by Gson from "list". Each Item has an id, a title, a URL
 * and a type code.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjTermsList {
    public static class Item {
        /**
         * nid, termsTitle and termsUrl have no initializers. A missing key leaves nid at 0 and the
         * two Strings null.
         */
        @SerializedName( "terms_nid" )
        public int nid;

        @SerializedName( "terms_title" )
        public String termsTitle;

        @SerializedName( "terms_url" )
        public String termsUrl;

        @SerializedName( "terms_type_cd" )
        public int termsTypeCode = 0;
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
