/*
 * Holds a Gson-parsed list of driver penalty records. Each record describes one reorder: the
 * driver, the penalty type and amount, the cancel counts, the departure and arrival places, and
 * the costs. Each field is filled from the JSON key of the same name and keeps its zero or empty
 * initializer when that key is absent.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 기사 패널티 리스트
 */
public class ObjDriverPenaltyList {

    public static class Item {
        /**
         * The only long field in Item; the other numeric fields are int.
         */
        @SerializedName("reorder_id")                                                           // 목록번호
        public long reorder_id = 0L;
        @SerializedName("reorder_driver_id")                                                    // 전달기사 아이디
        public int reorder_driver_id = 0;
        /**
         * Held as an int, while reorder_datetime below is a string, so comparing the two needs a
         * conversion.
         */
        @SerializedName("reorder_biz_date")                                                     // 업무일
        public int reorder_biz_date = 0;
        /**
         * Stored as a raw code; this class has no helper to turn penalty types into labels.
         */
        @SerializedName("reorder_penalty_type_cd")                                              // 패널티 유형
        public int reorder_penalty_type_cd = 0;
        @SerializedName("reorder_penalty_amount")                                               // 패널티 금액
        public int reorder_penalty_amount = 0;
        /**
         * The driver count and the center count below are kept as separate fields, so a total
         * needs both added together.
         */
        @SerializedName("driver_cancel_count")                                                  // 기사 전달횟수
        public int driver_cancel_count = 0;
        @SerializedName("center_cancel_count")                                                  // 센터 전달횟수
        public int center_cancel_count = 0;
        @SerializedName("reorder_num")                                                          // 전달번호
        public String reorder_num = "";
        @SerializedName("driver_name")                                                          // 기사 이름
        public String driver_name = "";
        @SerializedName("driver_num")                                                           // 기사 번호
        public String driver_num = "";
        @SerializedName("dpt_locate_name")                                                      // 출발지 이름
        public String dpt_locate_name = "";
        @SerializedName("dpt_locate_address")                                                   // 출발지 주소
        public String dpt_locate_address = "";
        @SerializedName("dpt_locate_memo")                                                      // 출발지 메모
        public String dpt_locate_memo = "";
        @SerializedName("arv_locate_name")                                                      // 도착지 이름
        public String arv_locate_name = "";
        @SerializedName("arv_locate_address")                                                   // 도착지 주소
        public String arv_locate_address = "";
        @SerializedName("arv_locate_memo")                                                      // 도착지 메모
        public String arv_locate_memo = "";
        /**
         * Amounts are int, unlike the long cash balance used in ObjCompanyList, so large totals
         * summed from these should be widened first.
         */
        @SerializedName("shop_cost")                                                            // 매장 요금
        public int shop_cost = 0;
        @SerializedName("driver_order_fee")                                                     // 기사 요금
        public int driver_order_fee = 0;
        @SerializedName("reorder_datetime")                                                     // 일시
        public String reorder_datetime = "";
    }

    /**
     * Returns the stored list rather than a copy, in the order the JSON array gave it.
     */
    public ArrayList<Item> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();
}
