/*
 * Gson-mapped list of entries, each giving a location name, delivery cost, memo and ARS number,
 * which start as empty strings or 0; getList returns the live list.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOneclickLocateList
{
    public static class Item
    {
        @SerializedName( "locate_name" )		public String locate_name = "";
        @SerializedName( "delivery_cost" )		public int delivery_cost = 0;
        @SerializedName( "memo" )				public String memo = "";
        @SerializedName( "ars_number" )			public String ars_number = "";
    }

    @SerializedName( "list" ) private ArrayList< Item > list = new ArrayList<>();
    public  ArrayList< Item > getList() { return this.list; }
}
