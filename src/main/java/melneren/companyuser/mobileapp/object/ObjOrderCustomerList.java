/*
 * Gson target whose "list" key fills Items, each one customer entry with an arrival phone, place
 * name and address texts, a coordinate pair, a request memo and an accepted-order count. Fields
 * start as "" or 0, so keys missing from the JSON leave those defaults.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 기관에서 매장관리 페이지에 있는 목록의 주문인 고객 리스트 그릇
 */
public class ObjOrderCustomerList
{
    public static class Item
    {
        @SerializedName("arv_person_tel_num")
        public String arv_person_tel_num = "";

        @SerializedName("locate_address")
        public String locate_address = "";

        @SerializedName("locate_alternative_address")
        public String locate_alternative_address = "";

        @SerializedName("locate_memo")
        public String locate_memo = "";

        @SerializedName("locate_name")
        public String locate_name = "";

        @SerializedName("locate_crypt_x")
        public double locate_crypt_x = 0.0;

        @SerializedName("locate_crypt_y")
        public double locate_crypt_y = 0.0;

        @SerializedName("shop_request_memo")
        public String shop_request_memo = "";

        @SerializedName("order_count_accept")
        public int order_count_accept = 0;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    /**
     * Returns the held list itself, not a copy, so changes made by callers change this object.
     */
    public ArrayList<Item> getList()
    {
        return list;
    }
}
