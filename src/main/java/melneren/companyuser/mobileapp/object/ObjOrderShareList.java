package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 고객 분담금 내역의 상세 정보를 얻어와 보관하는 곳
 */
public class ObjOrderShareList
{
    /**
     * One row of the share history. Every field has a default, so a missing key reads as "" or 0.
     */
    public static class Item
    {
        public String num = ""; //페이지 안에서의 nid

        // 결제일시
        @SerializedName("date")
        public String date = "";

        // 주문 주 식별자
        @SerializedName("order_id")
        public long order_id = 0L;

        // 배달번호
        @SerializedName("order_num")
        public String order_num = "";

        // 주문 상태
        @SerializedName("state_cd")
        public int state_cd = 0;

        // 총정산금액(매장 총정산금액)
        @SerializedName("shop_cost")
        public int shop_cost = 0;

        // 매장 총 정산금액의 부가세
        @SerializedName("shop_cost_tax_amount")
        public int shop_cost_tax_amount = 0;

        // 고객지급금
        @SerializedName("customer_cost")
        public int customer_cost = 0;

        // 기사 운임료
        @SerializedName("driver_order_fee")
        public int driver_order_fee = 0;

        // "기사할인금"을 표출하기 위함
        @SerializedName("driver_shop_cost_discount_amount")
        public int driver_shop_cost_discount_amount = 0;

        //<editor-fold desc="표시용 정보">
        // 결제 유형 코드
        @SerializedName("customer_pay_type_cd")
        public int customer_pay_type_cd = 0;

        // 매장이름
        @SerializedName("shop_name")
        public String shop_name = "";

        // 출발지 이름
        @SerializedName("dpt_locate_name")
        public String dpt_locate_name = "";

        // 도착지 이름
        @SerializedName("arv_locate_name")
        public String arv_locate_name = "";

        // 도착지 주소
        @SerializedName("arv_locate_address")
        public String arv_locate_address = "";

        // 도착지 보충주소
        @SerializedName("arv_locate_alternative_address")
        public String arv_locate_alternative_address = "";

        // 도착지 메모
        @SerializedName("arv_locate_memo")
        public String arv_locate_memo = "";

        // 기사 이름
        @SerializedName("driver_name")
        public String driver_name = "";

        // 생성일시(주문등록일시)
        @SerializedName("req_time")
        public String req_time = "";

        // 완료일시
        @SerializedName("done_time")
        public String done_time = "";

        // 배달 메모
        @SerializedName("shop_request_memo")
        public String shop_request_memo = "";

        // 총정산금액의 설명문자열
        @SerializedName("customer_pay_step_memo")
        public String customer_pay_step_memo = "";
        //</editor-fold>
    }

    /**
     * Starts empty, so getList returns an empty list rather than null when "list" is absent.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<ObjOrderShareList.Item>();

    /**
     * Returns the live list. Adding or removing items changes this container.
     */
    public ArrayList<Item> getList()
    {
        return list;
    }
}
