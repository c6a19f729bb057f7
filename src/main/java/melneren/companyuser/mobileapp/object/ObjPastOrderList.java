package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 기존 접수했던 주문인 경우 새로 서버로부터 가져올 때 포맷
 */
public class ObjPastOrderList
{
    /**
     * order_num and date have no initializer and stay null when absent. The other reference fields
     * default to "".
     */
    public static class Item
    {
        public String num = "";
        //--------------------------------------------------------------------------------------------------------------
        // 주문 주 식별자
        @SerializedName("order_id")
        public long order_id;

        // 배달번호
        @SerializedName("order_num")
        public String order_num;

        // 고객지급금
        @SerializedName("customer_cost")
        public int customer_cost;

        // 총정산금액(매장 총정산금액)
        @SerializedName("shop_cost")
        public int shop_cost;

        // 주문 상태
        @SerializedName("state_cd")
        public int state_cd;

        // 결제 유형 코드
        @SerializedName("customer_pay_type_cd")
        public int customer_pay_type_cd;

        // 기사 운임료
        @SerializedName("driver_order_fee")
        public int driver_order_fee;

        @SerializedName("date")
        public String date;

        // 매장이름
        @SerializedName("shop_name")
        public String shop_name = "";

        // 출발지 이름
        @SerializedName("dpt_locate_name")
        public String dpt_locate_name = "";

        // 도착지 이름
        @SerializedName("arv_locate_name")
        public String arv_locate_name = "";

        // 생성일시(주문등록일시)
        @SerializedName("req_time")
        public String req_time = "";

        // 완료일시
        @SerializedName("done_time")
        public String done_time = "";
        //--------------------------------------------------------------------------------------------------------------
    }

    /**
     * 신고 상태
     */
    public enum REPORT_STATE
    {
        /**
         * The ordinal is the stored value, from PAY_TYPE_0 at 0 to STATE_7 at 7. Inserting or
         * reordering constants changes every decoded value.
         */
        PAY_TYPE_0,

        PAY_TYPE_1,

        PAY_TYPE_2,

        EMPTY_3,

        EMPTY_4,

        EMPTY_5,

        STATE_6,

        STATE_7;

        /**
         * Cached once because values() returns a fresh array copy on every call.
         */
        static private REPORT_STATE[] g_all_values = values();

        /**
         * 저장된 순번으로 REPORT_STATE를 얻는다.
         *
         * @param n 저장된 값
         * @return 결과로 나올 REPORT_STATE
         */
        static public REPORT_STATE fromOrdinal(int n)
        {
            // n must be 0 to 7. Any other value, including a negative one, throws
            // ArrayIndexOutOfBoundsException.
            return g_all_values[n];
        }
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    /**
     * Returns the live list. It is empty when "list" is absent.
     */
    public ArrayList<Item> getList()
    {
        return list;
    }
}
