/*
 * Holds a list of company records that Gson fills from the JSON key "list", along with static
 * helpers that turn numeric level and state codes into display labels. It also defines integer
 * keys for company settings menu entries and one tax flag bit. getList returns the stored list
 * itself, so changes made through it show up in this object.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCompanyList {
    /**
     * One company row: the JSON uses short keys such as "cid" and "cnm", which the annotations map
     * to longer field names. Any key missing from the JSON leaves its field at the 0 or
     * empty-string initializer.
     */
    public static class Item {

        @SerializedName("cid")
        public int company_id = 0;
        @SerializedName("state")
        public int state_cd = 0;
        @SerializedName("type")
        public int company_type_cd = 0;
        @SerializedName("clv")
        public int company_level_cd = 0;
        @SerializedName("cno")
        public String company_num = "";
        @SerializedName("cnm")
        public String company_name = "";
        @SerializedName("tno")
        public String tel_num = "";
        @SerializedName("pno")
        public String manager_contact_num = "";
        @SerializedName("business_num")
        public String business_number = "";
        @SerializedName("ceo_name")
        public String ceo_name = "";
        /**
         * Declared as long, while the base cost and base fee below are int, so a large point
         * balance does not overflow here.
         */
        @SerializedName("cash")
        public long point_amount = 0;
        @SerializedName("base_cost")
        public int basic_order_cost = 0;
        @SerializedName("base_fee")
        public int basic_driver_order_fee = 0;
    }

    /**
     * Only codes 0 through 3 have their own case; any other value, such as 4 or -1, falls out of
     * the switch and gets the fallback label on the last line.
     */
    public static String getCompanyLevelString(int _level) {
        switch (_level) {
            case 3: return "본부";
            case 2: return "지역";
            case 1: return "본사";
            case 0: return "어드민";
        }
        return "지사";
    }

    /**
     * Only codes 0, 1, 2 and 9 are mapped; a code in the gap from 3 to 8, or any unknown code,
     * returns "-".
     */
    public static String getStateType(int _state_cd) {
        switch (_state_cd) {
            case 9: return "삭제";
            case 2: return "정지";
            case 1: return "운영";
            case 0: return "대기";
        }
        return "-";
    }

    /**
     * Plain sequential keys rather than bit flags: they run 0 to 10 and then skip to 16, so they
     * must be compared with ==, not masked.
     */
    public static final int KEY_COMPANY_MENU_0 = 0;                                             // 일반 할인할증 설정
    public static final int KEY_COMPANY_MENU_1 = 1;                                             // 회사카세 자동할인할증 설정
    public static final int KEY_COMPANY_MENU_2 = 2;                                             // 패널티 포인트 설정
    public static final int KEY_COMPANY_MENU_3 = 3;                                             // 지급캐쉬 설정
    public static final int KEY_COMPANY_MENU_4 = 4;                                             // 요금 설정
    public static final int KEY_COMPANY_MENU_5 = 5;                                             // 지지 설정
    public static final int KEY_COMPANY_MENU_6 = 6;                                             // 배차 설정
    public static final int KEY_COMPANY_MENU_7 = 7;                                             // 배달 배송 예정시간 설정
    public static final int KEY_COMPANY_MENU_8 = 8;                                             // 큐 배차 설정
    public static final int KEY_COMPANY_MENU_9 = 9;                                             // 배차 범위 설정
    public static final int KEY_COMPANY_MENU_10 = 10;                                           // 자동 배차 설정
    public static final int KEY_COMPANY_MENU_16 = 16;                                           // 콜백 설정

    /**
     * 1048576 is 2^20, a single bit, so it is meant to be tested with a bitwise AND against a flag
     * word.
     */
    public static final int TAX_MANAGEMENT_IS_USE_TNB_AGENT = 1048576;                          // 양대노총 영세 매장 설정

    public ArrayList<Item> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();
}
