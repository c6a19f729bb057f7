/*
 * Gson-mapped call state for a company, with bit flags for what to display and helpers that turn a
 * state number into a Korean label.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanyCallState {
    /**
     * Each constant is a distinct single bit, so they can be OR-ed together; for example
     * STATE_VIEW | WAIT_COUNT_VIEW is 0x05.
     */
    public static final int STATE_VIEW = 0x01;
    public static final int STATE_VIEW_IS_AUTO = 0x02;

    public static final int WAIT_COUNT_VIEW = 0x04;
    public static final int RUNNING_COUNT_VIEW = 0x08;
    public static final int MIN_PICKUP_TIME_VIEW = 0x10;

    public static final int WAIT_CALL_LIST_ENABLE = 0x20;
    public static final int WAIT_CALL_LIST_WITH_SHARE = 0x40;
    public static final int IMPOSSIBLE_DELIVERY = 0x80;

    @SerializedName("company_id")
    public int company_id = 0;

    @SerializedName("call_state_flag")
    public int call_state_flag = 0;

    @SerializedName("call_auto_state_1_count")
    public int call_auto_state_1_count = 0;

    @SerializedName("call_auto_state_2_count")
    public int call_auto_state_2_count = 0;

    @SerializedName("call_state_type_cd")
    public int call_state_type_cd = 0;

    @SerializedName("use_delay_pickup_time_type_cd")
    public int use_delay_pickup_time_type_cd = 0;

    @SerializedName("use_delay_pickup_time_value")
    public int use_delay_pickup_time_value = 0;

    @SerializedName("use_min_pickup_time_type_cd")
    public int use_min_pickup_time_type_cd = 0;

    @SerializedName("use_min_pickup_time_value")
    public int use_min_pickup_time_value = 0;

    public enum STATE_TYPE_CD {
        STATE_1,
        STATE_2,
        STATE_3;

        /**
         * Caches values() once, because each call to values() builds a new array.
         */
        private static STATE_TYPE_CD[] g_all_values;

        static { g_all_values = values(); }
        /**
         * Valid only for 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
         */
        public static STATE_TYPE_CD fromOrdinal(int n) {return g_all_values[n]; }
    }

    /**
     * Passing null throws NullPointerException at the switch.
     */
    public static String getStateTypeName(STATE_TYPE_CD _state_type) {
        switch (_state_type) {
            case STATE_1:
                return "원할";
            case STATE_2:
                return "지체";
            case STATE_3:
                return "정체";
        }

        return "";
    }

    /**
     * Maps 0, 1 and 2 to the same labels that getStateTypeName gives for those ordinals, and any
     * other number to an empty string.
     */
    public static String getStringStateType(int _state) {
        switch(_state) {
            case 0:
                return "원할";
            case 1:
                return "지체";
            case 2:
                return "정체";
        }

        return "";
    }
}
