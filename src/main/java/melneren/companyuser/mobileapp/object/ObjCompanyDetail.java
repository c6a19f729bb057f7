package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ObjCompanyDetail {

    /* 고객설정 CONFIG 값 */
    public static int CUSTOMER_COST_EDIT_BLOCK = 256;    	    //고객 건당비용 수정 막음
    public static int ARV_LOCATE_EDIT_ABLE = 512;		        //고객 도착위치 수정 가능
    public static int CUSTOMER_PAY_TYPE_EDIT_BLOCK = 1024;     //고객 결제타입(현금,포인트) 선택 막아줌

    public static int MULTI_LOGIN = 2;   		                //중복 로그인 허용
    public static int DIRECT_RUN_ABLE = 4;   	                //관리 업체 배차 (직접 운행) 가능
    public static int AUTO_DEDUCT = 8;   		                //주문 수행처리 자동 차감
    public static int DONE_ORDER_COST_EDIT = 32;            	//주문 수행 후 건당정보 수정 가능
    public static int DISTANCE_CIRCLE_LOCK = 64;    	        //기사 거리 반경 넓히기 차단 여부
    public static int DISTANCE_SORT_ABLE = 128;     	        //기사 거리순 정렬 가능 여부
    public static int ORDER_IMAGE_REQUIRED = 128;             //주문 증빙사진 기사 등록 필수

    /* 기사설정 CONFIG 값*/

    public static int PC_CERTIFY = 1;				        //PC 인증 사용
    public static int WITHDRAW_ABLE = 4;  	                //출금 신청 가능

    public static int NEW_ORDER_RANDOM_DISPLAY = 16;          //주문 리스트업 간격 랜덤 적용
    public static int NEW_ORDER_COST_DISPLAY = 32;            //신규 주문을 비용순으로 표시
    public static int RANDOM_CLICK_BLOCK = 2;      	        //선착순 주문 랜덤 클릭 방지
    public static int ORDER_ARV_LOCATE_MEMO_HIDE = 8;         //주문 도착지 메모 숨김
    public static int SHARE_ORDER_OPERATING_CANCEL = 16;
    public static int WORKOUT_DRIVER_OPERATING_BLOCK = 64;    //퇴근한 기사가 주문 수행 처리 막기

    /* 지점 관리 CONFIG 값 */

    public static int SUB_COMPANY_CHARGE = 1024;      //충전 권한
    public static int SUB_COMPANY_ORDER_ADD = 512;    //배차 권한
    public static int SUB_COMPANY_SHOP_SEARCH = 2048; //모든 관리업체 가맹점 자유롭게 검색

    /* 지점 점주 고객 설정 */
    public static int DISCOUNT_COST_SET_ALL_SHOP = 1;     //전체 고객 할인비용, 회사 설정 관리

    /* 지점 가맹점 공통 설정 */
    public static int ADDITIONAL_COST_SET_ALL_SHOP = 1;   //전체 가맹점 할증비용 회사 설정 관리

    public static int NONE_XY_SET_BASIC_COST = 2;         //Y,X 좌표 값이 0인 경우, 전체 가맹점 기본비용 적용

    /**
     * 1 << 12 is 4096. Test it with (flag & ALLOCATION_NOTIFY) != 0 rather than equality, since
     * other bits share the same word.
     */
    public static int ALLOCATION_NOTIFY = 1 << 12;           //관리 업체가 가맹점 주문에 대한 배차에 관여할 때 가맹점에 알림 전송 여부

    /**
     * 1 << 18 is 262,144.
     */
    public static int USING_DRIVER_PENALTY_TO_SUPPORT_AMT = 1 << 18;        //기사 노쇼 적립금 후원금으로 적용하기

    public static int HIDE_COMPANY_NAME_ON_ORDER_LIST = 1 << 18; //기사 주문리스트, 주문상세에 관리업체이름 표시 안하고 가맹점 이름 표시
    public static int USING_SHOP_DENY_DRIVER = 1 << 12;	      //가맹점 특별 배제 기사 설정 사용
    public static int USING_SHOP_TO_COMPANY_MESSAGE = 1 << 13;
    public static int USING_SHOP_DENY_DRIVER_SHOP_ABLE = 1 << 14; //가맹점 특별 배제 기사 설정 가맹점 수정 가능
    /**
     * 1 << 11 is 2048.
     */
    public static int ALLOW_DRIVER_STATE3_ORDER = 1 << 11; 	  //기사 출근상태 설정에 따라 픽업완료 가능한 주문이 내려가는 옵션

    public static int NOTIFY_REPLAY = 1 << 13;

    public static int ALLOW_DRIVER_STATE4_ORDER_CANCEL = 1 << 14;  //기사 상태와 상관없이 취소 가능 권한

    public static int ALLOW_SWIPE = 1 << 17 ;   //  가맹점 주문 스와이프 등록 허용

    /**
     * The own-company and shared-company filters are separate bits, 32,768 and 65,536, so one flag
     * word can carry both. Nothing in this class makes them exclusive.
     */
    public static int COMPANY_FILTER_FIX_OWN_COMPANY = 1 << 15; //업체 필터 회사 고정 (자기 회사만)
    public static int COMPANY_FILTER_FIX_SHARED_COMPANY = 1 << 16; //업체 필터 회사 고정 (공유 회사)

    public static int DRIVER_REORDER_STATE3_PENALTY_ON_DRIVER_CASH = 1;
    /**
     * 1 << 27 is 134,217,728, and 1 << 26 on the next line is 67,108,864.
     */
    public static int DRIVER_REORDER_STATE3_PENALTY_RESET_ON_COUNT = 1 << 27; //1. 패널티 제한 회수 초과
    public static int DRIVER_REORDER_STATE3_PENALTY_CASH_TO_ORDER_SUPPORT = 1 << 26; //2. 패널티 현금 후원금 적용 허용

    /**
     * The state4 masks use 1 << 28 to 1 << 30, that is 268,435,456 to 1,073,741,824. 1 << 30 is
     * the highest bit that stays positive in an int; 1 << 31 would be negative and fail any > 0
     * test.
     */
    public static int DRIVER_REORDER_STATE4_PENALTY_ON_DRIVER_CASH = 1 << 28;
    public static int DRIVER_REORDER_STATE4_PENALTY_RESET_ON_COUNT = 1 << 30; //1. 패널티 제한 회수 초과
    public static int DRIVER_REORDER_STATE4_PENALTY_CASH_TO_ORDER_SUPPORT = 1 << 29; //2. 패널티 현금 후원금 적용 허용


    /* 정산 */
    public static int TAX_DATA_PRINT = 256;

    public static int TAX_MANAGEMENT_IS_USE_TNB_AGENT = 1 << 20;    //세금계산서 관리 메뉴 사용 가능 (1 << 20 = 1,048,576)


    /* 적립금 관리 계좌 관련 */

    public static int ACCOUNT_WITHDRAW = 1;			    //계좌 기능에서 출금 가능 여부


    //업체 기본 설정 값

    @SerializedName("company_id")                 public int company_id                = 0;   // 업체 ID
    @SerializedName("state_cd")                   public int state_cd                  = 0;   // 업체 상태
    @SerializedName("company_level_0_id")         public int company_level_0_id        = 0;
    @SerializedName("company_level_1_id")         public int company_level_1_id        = 0;
    @SerializedName("company_level_2_id")         public int company_level_2_id        = 0;
    @SerializedName("company_level_3_id")         public int company_level_3_id        = 0;
    @SerializedName("company_level_4_id")         public int company_level_4_id        = 0;
    @SerializedName("company_parent_id")          public int company_parent_id         = 0;   // 부모 업체 ID
    @SerializedName("company_parent_name")        public String company_parent_name    = "";  // 부모 업체 이름
    @SerializedName("company_owner_id")           public int company_owner_id          = 0;   // 대표 업체 ID
    @SerializedName("company_type_cd")            public int company_type_cd           = 0;   // 업체 유형
    @SerializedName("company_level_cd")           public int company_level_cd          = 0;   // 업체유형코드(조직구조)
    @SerializedName("extra_flag")                 public int extra_flag                = 0;

    /**
     * These timestamps arrive as raw strings and are not parsed here, unlike the Date fields
     * further down.
     */
    @SerializedName("reg_datetime")               public String  reg_datetime          = "";   // 등록 시간
    @SerializedName("del_datetime")               public String  del_datetime          = "";   // 비활성 시간

    @SerializedName("company_name")               public String  company_name          = "";   // 업체 이름
    @SerializedName("company_public_name")        public String  company_public_name   = "";
    @SerializedName("company_num")                public String  company_num           = "";

    @SerializedName("manager_name")               public String  manager_name          = "";   // 담당자 이름
    @SerializedName("manager_contact_num")        public String  manager_contact_num   = "";   // 담당자 연락처
    @SerializedName("manager_email")              public String  manager_email         = "";   // 담당자 이메일

    @SerializedName("tel_num")                    public String  tel_num               = "";   // 전화 번호
    @SerializedName("tel_counselling_num")        public String  tel_counselling_num   = "";   // 상담 전화 번호

    @SerializedName("locate_level_0_code")        public int    locate_level_0_code    = 0;
    @SerializedName("locate_level_1_code")        public int    locate_level_1_code    = 0;
    @SerializedName("locate_level_2_code")        public int    locate_level_2_code    = 0;
    @SerializedName("locate_level_3_code")        public int    locate_level_3_code    = 0;
    /**
     * This key reads "ocate_level_0_nam" and is matched literally, like the three below. These
     * values are ints.
     */
    @SerializedName("ocate_level_0_nam")          public int    ocate_level_0_nam      = 0;
    @SerializedName("ocate_level_1_nam")          public int    ocate_level_1_nam      = 0;
    @SerializedName("ocate_level_2_nam")          public int    ocate_level_2_nam      = 0;
    @SerializedName("ocate_level_3_nam")          public int    ocate_level_3_nam      = 0;

    /**
     * Both coordinates default to 0.0 when the key is absent, which is the zero-coordinate case
     * that NONE_XY_SET_BASIC_COST covers.
     */
    @SerializedName("locate_crypt_x")             public double locate_crypt_x         = 0.0;
    @SerializedName("locate_crypt_y")             public double locate_crypt_y         = 0.0;

    @SerializedName("locate_address")             public String locate_address             = "";
    @SerializedName("locate_alternative_address") public String locate_alternative_address = "";
    @SerializedName("locate_memo")                public String locate_memo                = "";

    @SerializedName("customer_point_save_type_cd")   public int customer_point_save_type_cd   = 0;   // 고객 포인트 적립 유형
    @SerializedName("customer_point_save_amount")    public int customer_point_save_amount    = 0;   // 고객 포인트 단위
    @SerializedName("customer_point_save_measure")   public int customer_point_save_measure   = 0;   // 고객 포인트 기준 (%, 원)
    @SerializedName("customer_point_min_use_amount") public int customer_point_min_use_amount = 0;   // 고객 포인트 사용 금액 단위

    @SerializedName("basic_order_time")              public int basic_order_time              = 0;
    @SerializedName("basic_order_cost")              public int basic_order_cost              = 0;      // 기본 주문 비용
    @SerializedName("basic_order_additional_cost")   public int basic_order_additional_cost   = 0;      // 추가 비용
    @SerializedName("basic_order_support_cost")      public int basic_order_support_cost      = 0;      // 지원비

    @SerializedName("basic_shop_order_fee")          public int basic_shop_order_fee          = 0;      // 건당 수수료
    @SerializedName("basic_shop_order_fee_measure")  public int basic_shop_order_fee_measure  = 0;      // 건당 수수료 지불 기준
    @SerializedName("basic_driver_order_fee")        public int basic_driver_order_fee        = 0;

    @SerializedName("bind_order_discount_cost")      public int bind_order_discount_cost      = 0;            // 묶음 주문 할인 비용
    @SerializedName("bind_order_flag")               public int bind_order_flag               = 0;            // 묶음 주문 비용 옵션 값
    @SerializedName("route_order_additional_cost")   public int route_order_additional_cost   = 0;            //이동경로 추가 요금
    @SerializedName("route_order_flag")              public int route_order_flag              = 0;            //이동경로 옵션값
    @SerializedName("prog_fee_to_company_level_0")   public int prog_fee_to_company_level_0   = 0;            // 지원비 % or 원
    @SerializedName("prog_fee_to_company_level_1")   public int prog_fee_to_company_level_1   = 0;            // 지원비 % or 원
    @SerializedName("prog_fee_to_company_level_2")   public int prog_fee_to_company_level_2   = 0;            // 지원비 % or 원
    @SerializedName("prog_fee_to_company_level_3")   public int prog_fee_to_company_level_3   = 0;            // 지원비 % or 원
    @SerializedName("prog_fee_to_company_level_4")   public int prog_fee_to_company_level_4   = 0;            // 지원비 % or 원
    @SerializedName("prog_fee_to_parent")            public int prog_fee_to_parent            = 0;

    /**
     * 정산 정보
    */

    @SerializedName("account_bank_code")             public String  account_bank_code      = "";   // 은행 코드
    @SerializedName("account_bank_name")             public String  account_bank_name      = "";   // 은행 명
    @SerializedName("account_num")                   public String  account_num            = "";   // 계좌번호
    @SerializedName("account_person_name")           public String  account_person_name    = "";   // 예금주 명

    /**
     * SMS 설정 정보
     */
    @SerializedName("message_service_type_cd")       public int message_service_type_cd       = 0;  // 서비스 타입
    @SerializedName("message_service_config_flag")   public int message_service_config_flag   = 0;  // 서비스 설정 값
    @SerializedName("message_service_cost_pay_type") public int message_service_cost_pay_type = 0;  // 서비스 비용 지불 주체

    @SerializedName("message_service_callback_num")  public String  message_service_callback_num = "";   // 회신 번호

    /**
     * 주문 정보 설정
     */
    @SerializedName("memo")                          public String  memo                       = "";

    @SerializedName("login_option_flag")             public int login_option_flag              = 0;
    @SerializedName("order_additional_cost_flag")    public int order_additional_cost_flag     = 0;
    @SerializedName("order_obtain_flag")             public int order_obtain_flag              = 0;
    @SerializedName("order_notify_flag")             public int order_notify_flag              = 0;

    @SerializedName("order_notify_memo")             public String  order_notify_memo          = "";

    @SerializedName("operating_time_is_use")                    public int operating_time_is_use                = 0;    // 업체 영업시간 설정 값
    @SerializedName("operating_time_f")                         public int operating_time_f                     = 0;
    @SerializedName("operating_time_t")                         public int operating_time_t                     = 0;
    @SerializedName("company_config_flag")                      public int company_config_flag                  = 0;
    @SerializedName("company_config_extend_flag")               public int company_config_extend_flag           = 0;
    @SerializedName("company_tax_management_type_cd")           public int company_tax_management_type_cd       = 0;
    @SerializedName("driver_tax_management_type_cd")            public int driver_tax_management_type_cd        = 0;
    @SerializedName("driver_reorder_penalty_type_cd")           public int driver_reorder_penalty_type_cd       = 0;
    /**
     * The Java names here are camelCase while the keys stay snake_case. Gson binds by key, so
     * these fields can be renamed without changing the wire format.
     */
    @SerializedName("driver_reorder_state3_penalty_count")      public int driverReorderState3PenaltyCount      = 0;  // 1. reorder state3 패널티 제한 회수
    @SerializedName("driver_reorder_state3_penalty_lock_sec")   public int driverReorderState3PenaltyLockSec    = 0;  // 2. reorder state3 패널티 시간
    @SerializedName("driver_reorder_state3_penalty_cash_point") public int driverReorderState3PenaltyCashPoint  = 0;  // 3. reorder state3 패널티 금액
    @SerializedName("driver_reorder_state4_penalty_count")      public int driverReorderState4PenaltyCount      = 0;  // 1. reorder state4 패널티 제한 회수
    @SerializedName("driver_reorder_state4_penalty_lock_sec")   public int driverReorderState4PenaltyLockSec    = 0;  // 2. reorder state4 패널티 시간
    @SerializedName("driver_reorder_state4_penalty_cash_point") public int driverReorderState4PenaltyCashPoint  = 0;  // 3. reorder state4 패널티 금액
    @SerializedName("driver_config_flag")                       public int driver_config_flag                   = 0;  // 기사 설정 값

    /**
     * 기사 앱 설정 정보
     */
    @SerializedName("driver_app_config_flag")          public int driver_app_config_flag          = 0;  // 기사 앱 설정 값
    @SerializedName("driver_order_color_min")          public int driver_order_color_min          = 0;
    @SerializedName("driver_order_send_delay_sec")     public int driver_order_send_delay_sec     = 0;  // 주문 전송 딜레이 시간
    @SerializedName("driver_order_listup_delay_sec")   public int driver_order_listup_delay_sec   = 0;  // 주문 리스트업 딜레이 시간
    @SerializedName("driver_order_click_lock_sec")     public int driver_order_click_lock_sec     = 0;  // 주문 클릭 후 잠금시간
    @SerializedName("driver_order_click_sec_limit")    public int driver_order_click_sec_limit    = 0;  // 클릭 과다 체크하는 기준 시간
    @SerializedName("driver_order_click_count_limit")  public int driver_order_click_count_limit  = 0;  // 클릭 과다 기준 회수
    @SerializedName("driver_order_click_lock_limit")   public int driver_order_click_lock_limit   = 0;
    @SerializedName("driver_order_show_max_count")     public int driver_order_show_max_count     = 0;  // 신규 주문 최대 리스트업 갯수
    @SerializedName("driver_order_cancel_max_count")   public int driver_order_cancel_max_count   = 0;  // 주문 최대 취소 회수
    @SerializedName("calculate_deposit_point_type_cd") public int calculate_deposit_point_type_cd = 0;  // 입금 후 충전 계산 방법
    @SerializedName("driver_order_max_running_count")  public int driver_order_max_running_count  = 0;  // 기사 최대 운행 회수

    /**
     * 사업자 정보
     */
    @SerializedName("biz_name")                   public String  biz_name                  = "";  // 회사 이름
    @SerializedName("biz_num")                    public String  biz_num                   = "";  // 사업자 등록번호
    @SerializedName("biz_type")                   public String  biz_type                  = "";  // 업종
    @SerializedName("biz_condition")              public String  biz_condition             = ""; // 업태

    /**
     * The field name and the key differ: JSON biz_representative_name is stored in biz_ceo_name.
     */
    @SerializedName("biz_representative_name")    public String biz_ceo_name               = ""; // 대표 이름

    @SerializedName("biz_representative_tel")     public String  biz_representative_tel    = "";  // 대표 전화번호

    @SerializedName("biz_van_flag")               public int biz_van_flag                  = 0;

    @SerializedName("biz_van_name")               public String  biz_van_name              = "";

    @SerializedName("biz_open_num")               public String  biz_open_num              = "";  // 통신 판매 신고 번호
    @SerializedName("biz_email")                  public String  biz_email                 = "";  // 사업자 이메일
    /**
     * This field has no initializer, so it is null when the key is absent, unlike the "" defaults
     * above. Check for null before use.
     */
    @SerializedName("biz_document_name")          public String  biz_document_name;               // 사업자 등록증 문서 이름

    /**
     * These Dates are null when absent. Parsing uses whatever date format the Gson instance is
     * configured with.
     */
    @SerializedName("biz_open_date")              public Date    biz_open_date;                   // 개업일자
    @SerializedName("biz_authenticity_check_date") public Date   biz_authenticity_check_date;     // 사업자 인증 날짜
    @SerializedName("biz_status_check_date")      public Date    biz_status_check_date;           // 사업자 상태 확인 날짜

    /**
     * This is a primitive without an initializer. It reads 0 when the key is absent, and a JSON
     * null also leaves it at 0.
     */
    @SerializedName("biz_status")                 public int     biz_status;                      // 사업자 상태 값

    /**
     * The field is long so that point totals above 2,147,483,647 fit.
     */
    @SerializedName("prog_point_amount")          public long    prog_point_amount          = 0L; // 후원금 포인트

    /**
     * 업체 / 기사 / 가맹점 수수료
     */
    @SerializedName("company_order_fee_to_level_0")         public int company_order_fee_to_level_0         = 0;
    /**
     * Each fee amount goes with the _measure field that follows it, for levels 0 to 4 of the
     * company, driver, shop, daily and monthly fees. Read and change them as a pair.
     */
    @SerializedName("company_order_fee_to_level_0_measure") public int company_order_fee_to_level_0_measure = 0;
    @SerializedName("company_order_fee_to_level_1")         public int company_order_fee_to_level_1         = 0;
    @SerializedName("company_order_fee_to_level_1_measure") public int company_order_fee_to_level_1_measure = 0;
    @SerializedName("company_order_fee_to_level_2")         public int company_order_fee_to_level_2         = 0;
    @SerializedName("company_order_fee_to_level_2_measure") public int company_order_fee_to_level_2_measure = 0;
    @SerializedName("company_order_fee_to_level_3")         public int company_order_fee_to_level_3         = 0;
    @SerializedName("company_order_fee_to_level_3_measure") public int company_order_fee_to_level_3_measure = 0;
    @SerializedName("company_order_fee_to_level_4")         public int company_order_fee_to_level_4         = 0;
    @SerializedName("company_order_fee_to_level_4_measure") public int company_order_fee_to_level_4_measure = 0;

    @SerializedName("driver_order_fee_to_level_0")          public int driver_order_fee_to_level_0          = 0;
    @SerializedName("driver_order_fee_to_level_0_measure")  public int driver_order_fee_to_level_0_measure  = 0;
    @SerializedName("driver_order_fee_to_level_1")          public int driver_order_fee_to_level_1          = 0;
    @SerializedName("driver_order_fee_to_level_1_measure")  public int driver_order_fee_to_level_1_measure  = 0;
    @SerializedName("driver_order_fee_to_level_2")          public int driver_order_fee_to_level_2          = 0;
    @SerializedName("driver_order_fee_to_level_2_measure")  public int driver_order_fee_to_level_2_measure  = 0;
    @SerializedName("driver_order_fee_to_level_3")          public int driver_order_fee_to_level_3          = 0;
    @SerializedName("driver_order_fee_to_level_3_measure")  public int driver_order_fee_to_level_3_measure  = 0;
    @SerializedName("driver_order_fee_to_level_4")          public int driver_order_fee_to_level_4          = 0;
    @SerializedName("driver_order_fee_to_level_4_measure")  public int driver_order_fee_to_level_4_measure  = 0;

    @SerializedName("shop_order_fee_to_level_0")            public int shop_order_fee_to_level_0            = 0;
    @SerializedName("shop_order_fee_to_level_0_measure")    public int shop_order_fee_to_level_0_measure    = 0;
    @SerializedName("shop_order_fee_to_level_1")            public int shop_order_fee_to_level_1            = 0;
    @SerializedName("shop_order_fee_to_level_1_measure")    public int shop_order_fee_to_level_1_measure    = 0;
    @SerializedName("shop_order_fee_to_level_2")            public int shop_order_fee_to_level_2            = 0;
    @SerializedName("shop_order_fee_to_level_2_measure")    public int shop_order_fee_to_level_2_measure    = 0;
    @SerializedName("shop_order_fee_to_level_3")            public int shop_order_fee_to_level_3            = 0;
    @SerializedName("shop_order_fee_to_level_3_measure")    public int shop_order_fee_to_level_3_measure    = 0;
    @SerializedName("shop_order_fee_to_level_4")            public int shop_order_fee_to_level_4            = 0;
    @SerializedName("shop_order_fee_to_level_4_measure")    public int shop_order_fee_to_level_4_measure    = 0;

    @SerializedName("shop_daily_fee_to_level_0")            public int shop_daily_fee_to_level_0            = 0;
    @SerializedName("shop_daily_fee_to_level_0_measure")    public int shop_daily_fee_to_level_0_measure    = 0;
    @SerializedName("shop_daily_fee_to_level_1")            public int shop_daily_fee_to_level_1            = 0;
    @SerializedName("shop_daily_fee_to_level_1_measure")    public int shop_daily_fee_to_level_1_measure    = 0;
    @SerializedName("shop_daily_fee_to_level_2")            public int shop_daily_fee_to_level_2            = 0;
    @SerializedName("shop_daily_fee_to_level_2_measure")    public int shop_daily_fee_to_level_2_measure    = 0;
    @SerializedName("shop_daily_fee_to_level_3")            public int shop_daily_fee_to_level_3            = 0;
    @SerializedName("shop_daily_fee_to_level_3_measure")    public int shop_daily_fee_to_level_3_measure    = 0;
    @SerializedName("shop_daily_fee_to_level_4")            public int shop_daily_fee_to_level_4            = 0;
    @SerializedName("shop_daily_fee_to_level_4_measure")    public int shop_daily_fee_to_level_4_measure    = 0;

    @SerializedName("shop_monthly_fee_to_level_0")          public int shop_monthly_fee_to_level_0          = 0;
    @SerializedName("shop_monthly_fee_to_level_0_measure")  public int shop_monthly_fee_to_level_0_measure  = 0;
    @SerializedName("shop_monthly_fee_to_level_1")          public int shop_monthly_fee_to_level_1          = 0;
    @SerializedName("shop_monthly_fee_to_level_1_measure")  public int shop_monthly_fee_to_level_1_measure  = 0;
    @SerializedName("shop_monthly_fee_to_level_2")          public int shop_monthly_fee_to_level_2          = 0;
    @SerializedName("shop_monthly_fee_to_level_2_measure")  public int shop_monthly_fee_to_level_2_measure  = 0;
    @SerializedName("shop_monthly_fee_to_level_3")          public int shop_monthly_fee_to_level_3          = 0;
    @SerializedName("shop_monthly_fee_to_level_3_measure")  public int shop_monthly_fee_to_level_3_measure  = 0;
    @SerializedName("shop_monthly_fee_to_level_4")          public int shop_monthly_fee_to_level_4          = 0;
    @SerializedName("shop_monthly_fee_to_level_4_measure")  public int shop_monthly_fee_to_level_4_measure  = 0;

    /**
     * 잔액 / 미수금
     */
    @SerializedName("company_cash_amount")                  public long company_cash_amount                 = 0L;
    /**
     * Balances and receivables are long, so totals above 2,147,483,647 do not wrap the way an int
     * would.
     */
    @SerializedName("driver_cash_amount")                   public long driver_cash_amount                  = 0L;
    @SerializedName("shop_cash_amount")                     public long shop_cash_amount                    = 0L;
    @SerializedName("driver_misu_amount")                   public long driver_misu_amount                  = 0L;
    @SerializedName("shop_misu_amount")                     public long shop_misu_amount                    = 0L;
    @SerializedName("company_misu_amount")                  public long company_misu_amount                 = 0L;
    @SerializedName("misu_sum_amount")                      public long misu_sum_amount                     = 0L;

    /**
     * These are the bits of company_shop_config_flag, from 1 up to 1 << 7 (128). Add each new
     * entry as the next unused single bit so that isEnabled keeps testing one bit.
     */
    public enum COMPANY_SHOP_CONFIG_FLAG {
        LOCK_SHOP_CASH_MOVE(1),
        NOT_USE_FOOD_READY(1 << 1),             // 빠른조리완료 설정 사용하지 않음
        NOT_USE_FOOD_AFTER(1 << 2),             // 음식후불 설정 사용하지 않음
        ALL_SHOP_VAT_USE_FORCE(1 << 3),         // 전체 가맹점 부가세 사용 강제
        IS_HIDE_SHOP_CASH_CARD_CHARGE(1 << 4),  // 가맹점 예치금 카드충전 숨김
        IS_USE_FAST_DELIVERY(1 << 5),           //빠른배차 탭 사용 여부
        BRAND_SHOP_CASH_POINT_WITHDRAW_ABLE(1 << 6),
        IS_USE_SHOP_CASH_POINT_WITHDRAW(1 << 7),         //가맹점 적립금 출금 사용 여부
        ;

        public final int value;

        COMPANY_SHOP_CONFIG_FLAG(int value) {
            this.value = value;
        }

        public boolean isEnabled(int company_shop_config_flag) {
            // Returns true when any bit of value is set in the argument. The > 0 test holds only
            // while value stays below 1 << 31; that bit would give a negative AND result and
            // always read false.
            return (company_shop_config_flag & value) > 0;
        }
    }

    /**
     * These are the bits of driver_app_config_flag, tested the same way as
     * COMPANY_SHOP_CONFIG_FLAG.
     */
    public enum DRIVER_APP_CONFIG_FLAG {
        ALLOW_EXTERANL_APPS(1),
        COMPANY_DISPATCH_FORCED(1 << 1);

        public final int value;

        DRIVER_APP_CONFIG_FLAG(int value) {
            this.value = value;
        }

        public boolean isEnabled(int driver_app_config_flag) {
            return (driver_app_config_flag & value) > 0;
        }
    }

    /**
     * The key is shop_config_flag, not company_shop_config_flag. Test its bits with
     * COMPANY_SHOP_CONFIG_FLAG.isEnabled. When the key is absent it is 0, with every option off.
     */
    @SerializedName("shop_config_flag")                                         public int company_shop_config_flag;

    /**
     * These limits have no initializer and read 0 when the key is absent or null. This class gives
     * 0 no special meaning.
     */
    @SerializedName("driver_order_cancel_limit_sec")                            public int driver_order_cancel_limit_sec;
    @SerializedName("order_list_open_time")                                     public int order_list_open_time;

    @SerializedName("limit_withdraw_daily_for_driver")                       public int limit_withdraw_daily_for_driver;
    @SerializedName("limit_withdraw_daily_for_company")                      public int limit_withdraw_daily_for_company;
    @SerializedName("limit_withdraw_daily_for_shop")                         public int limit_withdraw_daily_for_shop;
    @SerializedName("limit_withdraw_once_for_driver")                        public int limit_withdraw_once_for_driver;
    @SerializedName("limit_withdraw_once_for_company")                       public int limit_withdraw_once_for_company;
    @SerializedName("limit_withdraw_once_for_shop")                          public int limit_withdraw_once_for_shop;
    @SerializedName("company_withdraw_min_remain")                          public int company_withdraw_min_remain;
}
