/*
 * Gson target for one shop's full profile: location and coordinates, related company IDs, contact
 * numbers, settlement account and point balance, business registration details, web and VAN login
 * data, brand, verification state and a config value. Apart from the nested enum, the class has no
 * behavior, and all fields are public and default to "" or 0. Each SHOP_CONFIG_FLAG constant holds
 * one bit, so a flag is tested by AND-ing its getValue() with an int and checking for a nonzero
 * result.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjShopDetail
{
    public enum SHOP_CONFIG_FLAG
    {
        /**
         * 1 << 20 is 1048576, and the next line's 1 << 21 is 2097152; each constant sets one
         * distinct bit, so several can be combined with OR in one int.
         */
        TAX_MANAGEMENT_IS_USE_TAX_VAT_DELIVERY(1 << 20),
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_USE(1 << 21),
        /**
         * 1 << 25 is 33554432. Any new constant needs an unused bit; 1 << 31 would give a negative
         * int.
         */
        NO_USING_2FACTOR_AUTH(1 << 25);    // 이 값이 1일 경우 2차인증 기능을 사용하지 않는다.

        /**
         * Every constant passes a value to the constructor, so this initial 0 is always
         * overwritten.
         */
        private int m_value = 0;

        SHOP_CONFIG_FLAG(int _value)
        {
            m_value = _value;
        }

        /**
         * Returns the single-bit mask: combine masks with | to build a flag word, and use & to
         * test one.
         */
        public int getValue()
        {
            return m_value;
        }
    }

    /**
     * No initializer, but as primitives these coordinates still start at 0.0 when the JSON omits
     * them.
     */
    @SerializedName("locate_crypt_x")
    public double locate_crypt_x;

    @SerializedName("locate_crypt_y")
    public double locate_crypt_y;

    @SerializedName("shop_id")
    public int shop_id = 0;

    @SerializedName("company_id")
    public int company_id = 0;

    @SerializedName("company_level_0_id")
    public int company_level_0_id = 0;

    @SerializedName("company_level_1_id")
    public int company_level_1_id = 0;

    @SerializedName("shop_management_group_id")
    public int shop_management_group_id = 0;


    @SerializedName("company_name")
    public String company_name = "";

    @SerializedName("shop_name")
    public String shop_name = "";

    @SerializedName("shop_num")
    public String shop_num = "";

    // 전화번호
    @SerializedName("tel_num")
    public String tel_num = "";

    // 팩스
    @SerializedName("fax_num")
    public String fax_num = "";

    // 담당자 휴대전화번호
    @SerializedName("mobile_num")
    public String mobile_num = "";

    @SerializedName("locate_name")
    public String locate_name = "";
    // 기본주소
    @SerializedName("locate_address")
    public String locate_address = "";
    // 상세주소
    @SerializedName("locate_alternative_address")
    public String locate_alternative_address = "";
    @SerializedName("locate_memo")
    public String locate_memo = "";

    //<editor-fold desc="정산정보">
    // 은행 코드
    @SerializedName("account_bank_code")
    public String account_bank_code = "";

    // 은행 명
    @SerializedName("account_bank_name")
    public String account_bank_name = "";

    @SerializedName("account_num")
    public String account_num = "";
    @SerializedName("account_person_name")
    public String account_person_name = "";

    @SerializedName("memo")
    public String memo = "";
    // 보유 포인트
    @SerializedName("point_amount")
    public long point_amount = 0L;
    //</editor-fold>

    //<editor-fold desc="사업자 정보">
    // 상호명
    @SerializedName("biz_name")
    public String biz_name = "";

    @SerializedName("biz_num")
    public String biz_num = "";
    // 대표자 성명
    @SerializedName("biz_ceo_name")
    public String biz_ceo_name = "";

    // 대표자 성별 분류코드
    @SerializedName("biz_ceo_gender_type")
    public int biz_ceo_gender_type = 0;

    // 대표자 생년월일
    @SerializedName("biz_ceo_birthdate")
    public String biz_ceo_birthdate = "";

    // 사업장 업태
    @SerializedName("biz_type")
    public String biz_type = "";

    // 사업장 종목
    @SerializedName("biz_condition")
    public String biz_condition = "";

    // 사업장 전자세금계산서 이메일
    @SerializedName("biz_email")
    public String biz_email = "";
    //</editor-fold>

    //<editor-fold desc="웹 사용 정보">
    @SerializedName("user_login_id")
    public String user_login_id = "";

    @SerializedName("user_login_pw")
    public String user_login_pw = "";
    //</editor-fold>

    //<editor-fold desc="VAN 정보">
    @SerializedName("van_company_id")
    public int van_company_id = 0;

    @SerializedName("van_company_name")
    public String van_company_name = "";

    @SerializedName("van_login_id")
    public String van_login_id = "";
    //</editor-fold>

    //<editor-fold desc="기타 테이블 데이터 제작용 필드">
    @SerializedName("company_person_tel_num")
    public String company_person_tel_num = "";

    /**
     * Plain int code; this class defines no named values for it.
     */
    @SerializedName("pg_company_selection_code")
    public int pg_company_selection_code = 0;
    //</editor-fold>



    //<editor-fold desc="브랜드 정보">
    // 브랜드 코드
    @SerializedName("brand_company_id")
    public int brand_company_id = 0;

    // 브랜드명
    @SerializedName("brand_company_name")
    public String brand_company_name = "";
    //</editor-fold>


    //<editor-fold desc="new grammer field">
    @SerializedName("verifyStateCode")
    public int verifyStateCode = 0;

    @SerializedName("manager_contact_num")
    public String manager_contact_num = "";

    @SerializedName("manager_real_name")
    public String manager_real_name = "";

    /**
     * The Java name manager_birthday differs from its JSON key manager_birthday_ymd. Mapping
     * follows the annotation, so renaming the field is harmless, but changing the annotation
     * breaks the mapping.
     */
    @SerializedName("manager_birthday_ymd")
    public String manager_birthday = "";

    //매장의 config값
    @SerializedName("shop_config_flag")
    public int shop_config_flag = 0;



    //</editor-fold>
}
