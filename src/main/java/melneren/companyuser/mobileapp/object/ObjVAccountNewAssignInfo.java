/*
 * Gson-mapped container for a list of virtual account assignment records. Each Item stores the
 * agency and the assigned user type as integer codes. The two enums map names to those codes
 * through getValue, so callers can compare without literal numbers. getList hands out the list
 * held by the instance.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjVAccountNewAssignInfo
{
    /**
     * Starts empty, so if the JSON omits "list", getList returns an empty list rather than null.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    /**
     * Codes are not contiguous, so match Item.vaccount_agency_cd with getValue, not ordinal(): for
     * example SATTLEBANK has ordinal 3 but value 51.
     */
    public enum VACCOUNT_AGENCY_CD
    {
        // 가상계좌 대행업체 선택  1:KICC_JBJSOFT, 6:WELCOME_BAEGOPA, 8:WELCOME_ZENASOFT, 51:SATTLEBANK, 10200001:DELION
        KICC_JBJSOFT(1),
        WELCOME_BAEGOPA(6),
        WELCOME_ZENASOFT(8),
        SATTLEBANK(51),
        DELION(10200001);

        private int m_value;
        VACCOUNT_AGENCY_CD(int Value) { this.m_value = Value; }
        public int getValue() { return m_value; }
    }

    public enum ASSIGN_USER_TYPE
    {
        DRIVER(0),
        COMPANY(1),
        SHOP(2);

        private int m_value;

        ASSIGN_USER_TYPE(int Value)
        {
            this.m_value = Value;
        }

        public int getValue()
        {
            return m_value;
        }
    }

    public static class Item
    {
        // 가상계좌 배정 등록정보
        @SerializedName("company_level_0_id")
        public int company_level_0_id = 0;
        @SerializedName("company_level_1_id")
        public int company_level_1_id = 0;
        /**
         * Kept as a raw int, so a code with no matching enum constant still parses.
         */
        @SerializedName("vaccount_agency_cd") // use VACCOUNT_AGENCY_CD
        public int vaccount_agency_cd = 0;
        @SerializedName("vaccount_agency_name")
        public String vaccount_agency_name = "";
        @SerializedName("vaccount_num")
        public String vaccount_num = "";
        @SerializedName("vaccount_bank_name")
        public String vaccount_bank_name = "";

        // 가상계좌에 배정될 사용자
        @SerializedName("assign_user_type_cd") // ASSIGN_USER_TYPE
        public int assign_user_type_cd = 0;
        @SerializedName("assign_user_id")
        public int assign_user_id = 0;
        @SerializedName("assign_user_name")
        public String assign_user_name = "";
        @SerializedName("assign_user_use_purpose")
        public String assign_user_use_purpose = "";

        // 부가정보
        @SerializedName("extra_flag")
        public int extra_flag = 0;
        @SerializedName("extra_data_int64")
        public long extra_data_int64 = 0;
        @SerializedName("extra_data_int32")
        public int extra_data_int32 = 0;
        @SerializedName("extra_data_string")
        public String extra_data_string = "";

        // 시스템 관리 정보
        @SerializedName("reg_datetime")
        public String reg_datetime = "";
        @SerializedName("upd_datetime")
        public String upd_datetime = "";
    }

    /**
     * Returns the held list itself, so changes made by the caller affect this object.
     */
    public ArrayList<Item> getList() { return list; }
}
