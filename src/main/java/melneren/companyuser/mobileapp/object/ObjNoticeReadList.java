/*
 * Gson-mapped list of notice id and read-flag pairs; is_read is an int that stays 0 when absent,
 * and getList returns the live list.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjNoticeReadList
{
    public static class Item
    {
        @SerializedName( "nid" )			public int nid = 0;
        @SerializedName( "is_read" )		public int is_read = 0;
    }

    @SerializedName( "list" )
    private ArrayList< Item > list = new ArrayList< Item >();

    public  ArrayList< Item > getList() { return this.list; }
}
