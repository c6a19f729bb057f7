/*
 * Gson holder for card-payment receipts. Each Item ties a payment to an order by order_id and
 * carries the card name and number, approval date and number, installment, transaction type,
 * amounts and merchant details. Every amount is held as a string, so any arithmetic needs parsing
 * first.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 카드결제한 주문의 경우 결제 정보를 보관하는 그릇
 */
public class ObjOrderReceipt
{
    /**
     * Item is Serializable while the outer holder is not, so single receipts can go through Java
     * serialization on their own. Every field is a primitive or a String, which default
     * serialization handles with no extra code.
     */
    public static class Item implements Serializable
    {
        @SerializedName("nid")
        public long nid = 0L;

        @SerializedName("order_id")
        public long order_id = 0;

        //카드명
        @SerializedName("card_name")
        public String card_name = "";

        //카드번호  123412....1234
        @SerializedName("card_num")
        public String card_num = "";

        @SerializedName("customer_tel")
        public String customer_tel = "";

        //승인일자
        @SerializedName("approval_date")
        public String approval_date = "";

        //승인번호
        @SerializedName("approval_num")
        public String approval_num = "";

        //할부개월
        @SerializedName("res_installment")
        public String res_installment = "";

        //거래형태
        @SerializedName("res_tran_type")
        public String res_tran_type = "";

        //금액(부가세)
        @SerializedName("res_total_amount")
        public String res_total_amount = "";

        //공급가액
        @SerializedName("res_amount_tax")
        public String res_amount_tax = "";

        //세액
        @SerializedName("res_amount_taxfree")
        public String res_amount_taxfree = "";

        @SerializedName("res_shop_name")
        public String res_shop_name = "";

        @SerializedName("res_shop_biz_num")
        public String res_shop_biz_num = "";

        @SerializedName("res_shop_address")
        public String res_shop_address = "";

        @SerializedName("res_shop_owner")
        public String res_shop_owner = "";

        @SerializedName("res_shop_phone_num")
        public String res_shop_phone_num = "";
    }

    /**
     * Starts empty, so a response without "list" gives zero receipts; getList returns this list
     * itself, not a copy.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();
    public ArrayList<Item> getList()
    {
        return list;
    }
}
