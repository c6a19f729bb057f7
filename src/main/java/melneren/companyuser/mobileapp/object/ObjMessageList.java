/*
 * Gson-mapped list of message items, each with an id, head, body, registering person, image URL,
 * type code and registration date text. Strings start empty and numbers at 0, and getList returns
 * the live list.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjMessageList
{
    public static class Item
    {
        @SerializedName( "nid" )			public int nid;
        @SerializedName( "head" )			public String head = "";
        @SerializedName( "body" )		    public String body = "";
        @SerializedName( "reg_person" )		public String reg_person = "";
        @SerializedName( "img_url" )		public String img_url = "";
        @SerializedName( "msg_type" )		public int msg_type = 0;
        @SerializedName( "reg_date" )		public String reg_date = "";
    }

    @SerializedName( "list" ) private ArrayList< Item > list = new ArrayList<Item>();
    public  ArrayList< Item > getList() { return this.list; }
}
