package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Driver detail from the server. Some Java names (driverNameVerified, nationCode, stayCode,
 * workTypeFlag) differ from their JSON keys, so match by the annotation.
 */
public class ObjDriver {

    /**
     * Level and company ids read as 0 when their keys are absent.
     */
    @SerializedName("company_level_0_id")               public int company_level_0_id = 0;                   // 지사 아이디
    @SerializedName("company_level_1_id")               public int company_level_1_id = 0;                   // 본사 아이디
    @SerializedName("company_id")                       public int company_id = 0;                           // 회사 아이디
    @SerializedName("company_name")                     public String company_name = "";                     // 회사 이름
    @SerializedName("driver_id")                        public int driver_id = 0;                             // 기사 아이디
    @SerializedName("driver_name")                      public String driver_name = "";                      // 기사 이름
    @SerializedName("driver_name_2")                    public String driver_name_2 = "";                    // 기사 이름2 (실명)
    @SerializedName("driver_social_num")                public String driver_social_num = "";                // 기사 주민번호
    @SerializedName("driver_device_num")                public String driver_device_num = "";                // 기사 디바이스 번호(pushId)
    @SerializedName("driver_contact_num")               public String driver_contact_num = "";               // 기사 연락처
    @SerializedName("device_name")                      public String device_name = "";                      // 기사 기기명
    @SerializedName("memo")                             public String memo = "";                             // 기사 비고
    @SerializedName("virtual_account")                  public String virtual_account = "";                  // 기사 가상계좌
    @SerializedName("account_bank_code")                public String account_bank_code = "";                // 기사 출금계좌 은행 공통코드
    @SerializedName("account_bank_name")                public String account_bank_name = "";                // 기사 출금계좌 은행명
    @SerializedName("account_num")                      public String account_num = "";                      // 기사 출금계좌 계좌번호
    @SerializedName("account_person_name")              public String account_person_name = "";              // 기사 출금계좌 예금주
    @SerializedName("driver_withdraw_min_remain")       public int driver_withdraw_min_remain = 0;           // 기사 최소 잔액 설정
    @SerializedName("driver_withdraw_flag")             public int driver_withdraw_flag = 0;                 // 기사 출금 설정
    @SerializedName("license_type_cd")                  public int license_type_cd = 0;                      // 기사 면허종류
    @SerializedName("license_num")                      public String license_num = "";                      // 기사 면허 번호
    /**
     * Holds DRIVER_CONFIG_FLAG bits. Test a bit with (driver_config_flag & f.getValue()) != 0.
     */
    @SerializedName("driver_config_flag")               public int driver_config_flag = 0;
    @SerializedName("driver_picture_url")               public String driver_picture_url = "";               // 기사 사진
    @SerializedName("driver_name_verified")             public boolean driverNameVerified = false;

    /**
     * Each value is a single bit (2, 4, 1 << 16, 1 << 20, 1 << 21, 1 << 22). Store it via
     * getValue(), never ordinal(). 1 << 20 has the same value as
     * ObjCompanyList.TAX_MANAGEMENT_IS_USE_TNB_AGENT.
     */
    public enum DRIVER_CONFIG_FLAG {
        DRIVER_CONTROL(2),                                                                      // 기사카세 ON/OFF
        FORCED_ORDER_ASSIGN_BLOCK(4),                                                           // 강제배차 금지
        IS_POSSIBLE_RUN_B2B_ORDER(65536),                                                       // B2B 주문 관리
        TAX_MANAGEMENT_IS_USE_TAX_EMPLOYMENT_INSURANCE(1048576),                                // 세금 설정 고용보험(3.3 %) 원천징수
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ALL_SHOP(2097152),                                   // 세금 설정 모든 매장 세금 원천징수
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ONLY_TAX_SHOP(4194304);                              // 세금 설정 세금 매장만 세금 원천징수

        private int m_value;
        DRIVER_CONFIG_FLAG(int value) {
            m_value = value;
        }
        public int getValue() {
            return m_value;
        }
    }

    /**
     * Cash is a long, while mileage beside it is an int.
     */
    @SerializedName("driver_cash_amount")               public long driver_cash_amount = 0;                  // 기사 보유캐쉬
    @SerializedName("driver_mileage_amount")            public int driver_mileage_amount = 0;                // 기사 마일리지
    @SerializedName("auto_deduct_state")                public String auto_deduct_state = "";                // 자동 할인할증 상태
    @SerializedName("state_cd")                         public int state_cd = 0;                             // 기사 상태코드
    /**
     * Absent penalty points read as 0.
     */
    @SerializedName("driver_reorder_state3_penalty_cash_point")
                                                        public int driverReorderState3PenaltyCashPoint = 0;  // 재오더 상태3 패널티 캐쉬 포인트
    @SerializedName("driver_reorder_state4_penalty_cash_point")
                                                        public int driverReorderState4PenaltyCashPoint = 0;  // 재오더 상태4 패널티 캐쉬 포인트
    @SerializedName("order_max_running_count")          public int order_max_running_count = 0;              // 기사 최대 오더 보유량
    @SerializedName("order_obtain_delay_sec")           public int order_obtain_delay_sec = 0;               // 기사 오더획득 딜레이
    /**
     * This field has no initializer, so an absent key leaves it 0, which is neither 1 (%) nor 2
     * (won).
     */
    @SerializedName("driver_order_fee_measure")         public int driver_order_fee_measure;                 // 기사 요금 기준 부과 방법 1 : %, 2 : 원
    @SerializedName("driver_order_fee_group_id")        public int driver_order_fee_group_id = 0;            // 기사 요금 그룹 아이디
    @SerializedName("driver_cash_deduct_group_id")      public int driver_cash_deduct_group_id = 0;          // 기사 캐쉬 차감 그룹 아이디
    /**
     * A float read according to driver_order_fee_measure. For example, 3.0 means 3 % when the
     * measure is 1, or 3 won when it is 2. It reads as 0 when absent.
     */
    @SerializedName("driver_order_fee")                 public float driver_order_fee;                       // 기사요금 기준 + 추가 퍼센트/원
    @SerializedName("driver_cash_deduct_group_name")    public String driver_cash_deduct_group_name = "";    // 기사 캐쉬 차감 그룹 이름
    /**
     * This field has no initializer, so it stays null when the key is absent, unlike the other
     * Strings here, which default to "".
     */
    @SerializedName("driver_cash_deduct_private_memo")  public String driver_cash_deduct_private_memo;       // 기사 자동 할인할증 사유
    @SerializedName("join_datetime")                    public String join_datetime = "";                    // 기사 가입일시
    @SerializedName("work_begin_datetime")              public String work_begin_datetime = "";              // 기사 근무 시작일시
    @SerializedName("work_end_datetime")                public String work_end_datetime = "";                // 기사 퇴사일시
    @SerializedName("work_end_memo")                    public String work_end_memo = "";
    @SerializedName("nation_code")                      public String nationCode = "";                       // 기사 국가코드
    @SerializedName("stay_qualify_code")                public String stayCode = "";                         // 기사 체류 자격 코드
    @SerializedName("work_type_flag")                   public int workTypeFlag = 0;                         // 기사 계약형태(고용/위수탁)
}
