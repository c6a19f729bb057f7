/*
 * Holds a Gson-parsed list of company user accounts, plus static helpers that turn level and state
 * codes into display labels. The STATE_TYPE enum names state codes 1, 2, 3 and 9. Its getStateType
 * overload delegates to the int version, so both paths return the same label. Menu key constants
 * identify the user action menu entries.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCompanyUserList {
    /**
     * Most JSON keys match the field names, but "user_real_name" and "birthday_ymd" map to the
     * fields company_user_real_name and company_user_birthday. Date and time values stay as
     * unparsed strings.
     */
    public static class Item {

        @SerializedName("company_user_id")
        public int company_user_id = 0;
        @SerializedName("company_id")
        public int company_id = 0;
        @SerializedName("state_cd")
        public int state_cd = 0;
        @SerializedName("company_name")
        public String company_name = "";
        @SerializedName("company_user_num")
        public String company_user_num = "";
        @SerializedName("company_user_name")
        public String company_user_name = "";
        @SerializedName("contact_num")
        public String contact_num = "";
        @SerializedName("user_real_name")
        public String company_user_real_name = "";
        @SerializedName("birthday_ymd")
        public String company_user_birthday = "";
        /**
         * Unlike the int flags in this class, this is a JSON boolean and stays false when the key
         * is absent.
         */
        @SerializedName("show_contact_to_driver")
        public boolean show_contact_to_driver = false;
        @SerializedName("social_num")
        public String social_num = "";
        @SerializedName("account_bank_cd")
        public String account_bank_cd = "";
        @SerializedName("account_bank_name")
        public String account_bank_name = "";
        @SerializedName("account_person_name")
        public String account_person_name = "";
        @SerializedName("account_num")
        public String account_num = "";
        @SerializedName("authority_level_id")
        public int authority_level_id = 0;
        @SerializedName("level_name")
        public String level_name = "";
        @SerializedName("memo")
        public String memo = "";
        @SerializedName("login_id")
        public String login_id = "";
        @SerializedName("login_pw")
        public String login_pw = "";
        @SerializedName("extra_flag")
        public int extra_flag = 0;
        @SerializedName("join_datetime")
        public String join_datetime = "";
        @SerializedName("out_datetime")
        public String out_datetime = "";
        @SerializedName("last_login_datetime")
        public String last_login_datetime = "";
        @SerializedName("last_logout_datetime")
        public String last_logout_datetime = "";
        @SerializedName("verifyStateCode")
        public int verifyStateCode = 0;
    }

    /**
     * Gives the same mapping as ObjCompanyList.getCompanyLevelString: codes 0 to 3 get their own
     * labels, and every other value gets the fallback label.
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

    public final static int KEY_COMPANY_USER_MENU_0 = 0;                         // 기사 상태 변경

    /**
     * The codes are not contiguous: 4 through 8 are skipped and DELETE is 9, so code that loops
     * over values must not assume a range.
     */
    public enum STATE_TYPE {
        WORK(1), STOP(2), RETIRE(3), DELETE(9) ;

        private int m_value;

        private STATE_TYPE(int value) {
            m_value = value;
        }

        public int getValue() {
            return m_value;
        }
    }
    /**
     * Passing null throws a NullPointerException at getValue before the int overload runs.
     */
    public static String getStateType(STATE_TYPE _state_type) {
        return getStateType(_state_type.getValue());
    }
    /**
     * Code 0 has no case here, so an Item whose state_cd is still its default 0 gets "-", whereas
     * ObjCompanyList maps 0 to a label.
     */
    public static String getStateType(int _state_cd) {
        switch (_state_cd) {
            case 1: return "근무";
            case 2: return "정지";
            case 3: return "퇴사";
            case 9: return "삭제";
        }
        return "-";
    }

    public ArrayList<Item> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();
}
