/*
 * Gson-mapped list of notice items, plus a helper that turns a notice state code into a Korean
 * label. Each Item has the same fields as ObjNoticeDetail except company_name, with the same JSON
 * names and defaults of 0 or empty string. getList returns the live list, so changes through it
 * change this object.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjNoticeList
{
    /**
     * Labels state 0 as normal, 1 as temporary and 9 as deleted. Any other code, such as 2,
     * matches no case, and the empty string set at the start is returned.
     */
    public static String stateTypeValue( int _state_type )
    {
        String s_return_value  = "";
        switch( _state_type )
        {
            case 0:		s_return_value = "정상"; 	break;
            case 1:		s_return_value = "임시"; 	break;
            case 9:		s_return_value = "삭제"; 	break;
        }

        return s_return_value;
    }

    /**
     * One row of the list; deserializing JSON that carries company_name drops that value, because
     * this class has no such field.
     */
    public static class Item
    {
        @SerializedName( "nid" )						public int nid = 0;
        @SerializedName( "company_id" )					public int company_id = 0;
        @SerializedName( "state_cd" )					public int state_cd  = 0;
        @SerializedName( "notice_type_cd" )				public int notice_type_cd  = 0;
        @SerializedName( "notice_head" )				public String notice_head = "";
        @SerializedName( "notice_body" )				public String notice_body = "";
        @SerializedName( "notice_img_url" )				public String notice_img_url = "";
        @SerializedName( "target_type_cd" )				public int target_type_cd  = 0;
        @SerializedName( "target_id" )					public int target_id  = 0;
        @SerializedName( "target_name" )				public String target_name = "";
        @SerializedName( "show_flag" )					public int show_flag = 0;
        @SerializedName( "show_begin_datetime" )		public String show_begin_datetime = "";
        @SerializedName( "show_end_datetime" )			public String show_end_datetime = "";
        @SerializedName( "reg_user_id" )				public int reg_user_id = 0;
        @SerializedName( "reg_user_login_id" )			public String reg_user_login_id = "";
        @SerializedName( "reg_datetime" )				public String reg_datetime = "";
        @SerializedName( "reg_user_name" )				public String reg_user_name = "";
        @SerializedName( "del_user_id" )				public int del_user_id = 0;
        @SerializedName( "del_user_login_id" )			public String del_user_login_id = "";
        @SerializedName( "del_datetime" )				public String del_datetime = "";
        @SerializedName( "del_user_name" )				public String del_user_name = "";
        @SerializedName( "is_show" )					public int is_show = 0;
    }

    @SerializedName( "list" )
    private ArrayList< Item > list = new ArrayList<Item>();

    public  ArrayList< Item > getList() { return this.list; }
}
