/*
 * Gson holder for SMS recipients. Each Item has a name, a phone number and an is_check flag read
 * from the JSON; because the field is public, it can also be toggled directly. getList returns the
 * live list.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * SMS 대상 리스트 그릇
 */
public class ObjSMSList
{
    public static class Item
    {
        @SerializedName("user_name")
        public String user_name = "";

        @SerializedName("user_tel")
        public String user_tel = "";

        /**
         * 운영자에 의해 SMS대상으로 선정이 되었는지 여부
         */
        @SerializedName("is_check")
        public boolean is_check = false;
    }

    @SerializedName("list")
    private ArrayList<ObjSMSList.Item> list = new ArrayList<>();

    public ArrayList<ObjSMSList.Item> getList()
    {
        return list;
    }
}
