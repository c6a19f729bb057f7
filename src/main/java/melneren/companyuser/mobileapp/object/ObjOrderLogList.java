/*
 * Gson holder for order log entries. Each Item records the order, the state code before and after
 * a change, a head and body text, and who registered it and when. The list starts empty, so a
 * missing "list" key gives no entries rather than null.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 주문 로그 보관 그릇
 */
public class ObjOrderLogList
{
    public static class Item
    {
        @SerializedName("index")
        public int index = 0;

        @SerializedName("order_id")
        public long order_id = 0L;

        @SerializedName("old_state_cd")
        public int old_state_cd = 0;

        @SerializedName("new_state_cd")
        public int new_state_cd = 0;

        @SerializedName("log_head")
        public String log_head = "";

        @SerializedName("log_body")
        public String log_body = "";

        @SerializedName("reg_person_name")
        public String reg_person_name = "";

        @SerializedName("reg_datetime")
        public String reg_datetime = "";
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList()
    {
        return list;
    }

}
