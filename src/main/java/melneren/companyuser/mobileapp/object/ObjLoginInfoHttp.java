package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjLoginInfoHttp
{
    /**
     * Single-bit mask, 1 << 17 (131072). Test it with (flags & mask) != 0 so other bits don't
     * interfere.
     */
    static public int USING_SUB_COMPANY_DRVSHP_CHANGE_COMPANY = 0x00020000;		// 하위 기사들을 배차회사 변경 하는 플래그 ( 회사 계정 전용 )
    @SerializedName( "login_unique_key" )		public String login_unique_key = "";
    @SerializedName( "login_encrypt_key" )		public int login_encrypt_key = 0;

    @SerializedName( "company_user_id" )		public int company_user_id = 0;

    @SerializedName( "sync_server_ip" )			public String sync_server_ip = "";					// 중계서버 ip
    @SerializedName( "sync_server_ip_debug" )	public String sync_server_ip_debug = "";			// 중계서버 디버깅용 ip
    @SerializedName( "sync_server_port" )		public int sync_server_port = 0;					// 중계서버 port
    @SerializedName( "sync_server_port_debug" )	public int sync_server_port_debug = 0;				// 중계서버 디버깅용 port

    @SerializedName( "sel_company_id" )			public int sel_company_id = 0;
    @SerializedName( "sel_company_name" )		public String sel_company_name = "";
    @SerializedName( "sel_company_level_cd" )	public int sel_company_level_cd = 0;				// 회사 레벨
    @SerializedName( "map_src_type" )			public int map_src_type = 0;						// 지도 타입
    @SerializedName( "authority_level" )		public int authority_level = 0;						// 권한 레벨
    @SerializedName( "authority_mask" )			public String authority_mask = "";					// 권한 마스크
    @SerializedName( "authority_data" )			public String authority_data = "";					// 권한 데이터
    @SerializedName( "message_text_size_limit" )public int message_text_size_limit = 0;			// 메세지 크기 제한
    @SerializedName( "locate_crypt_x" )			public double locate_crypt_x = 0;					// 암호화 좌표 X ( 현 계정의 좌표 : 회사정보 조회등에 사용 )
    @SerializedName( "locate_crypt_y" )			public double locate_crypt_y = 0;					// 암호화 좌표 Y ( 현 계정의 좌표 : 회사정보 조회등에 사용 )
    @SerializedName( "result_msg" )				public String result_msg = "";						// 결과 메세지
    @SerializedName( "company_cash_amount" )	public long company_cash_amount = 0;				// 회사 연동 캐시
    @SerializedName( "company_config_flag" )	public int company_config_flag = 0;					// 회사 설정값 플래그

    @SerializedName( "use_van_info_update" )	public int use_van_info_update = 0;					// 대행사 배차사용 회사의 운행 가능 상태 정보를 갱신한다.
    @SerializedName( "company_user_name" )		public String company_user_name = "";				// 회사 사용자 이름

    @SerializedName( "company_level_0_id" )		public int company_level_0_id = 0;					// 회사 레벨 0 id
    @SerializedName( "company_level_1_id" )		public int company_level_1_id = 0;					// 회사 레벨 1 id
    @SerializedName( "company_level_2_id" )		public int company_level_2_id = 0;					// 회사 레벨 2 id
    @SerializedName( "company_level_3_id" )		public int company_level_3_id = 0;					// 회사 레벨 3 id
    @SerializedName( "company_level_4_id" )		public int company_level_4_id = 0;					// 회사 레벨 4 id

    @SerializedName( "company_lev_1_config_flag" ) public int company_lev_1_config_flag = 0;				// 회사 레벨 1 config flag

    /**
     * The JSON key and the field name differ. Renaming the field is harmless, but changing the
     * annotation breaks parsing.
     */
    @SerializedName( "parent_company_config_flag" ) public int parentCompanyConfigFlag = 0;				// 하위 회사 서비스 사용시, 상위 회사 서비스 사용 제한 설정 - 상위회사에서만 제어가능

    @SerializedName( "need_password_change" ) public boolean needPasswordChange = false;				// 기사앱 서비스 사용 중 패턴 변경 여부.

    /**
     * This JSON key is capitalised, unlike the others, and must match the server key exactly.
     */
    @SerializedName( "VerificationType" ) public int verificationTypeFlag = 0;				// 본인인증 정보
    @SerializedName( "receiver_type_code" ) public String receiverTypeCode = "";
    /**
     * The field names here differ from their JSON keys; only the annotations decide the mapping.
     */
    @SerializedName( "contact_num" ) public String receiverHp = "";
    @SerializedName( "user_real_name" ) public String receiverName = "";
    @SerializedName( "birthday_ymd" ) public String receiverBirthday = "";

    /**
     * These -1 defaults remain when the response has no such key, so they can be told apart from a
     * sent 0.
     */
    @SerializedName( "application_timeout" ) public int application_timeout = -1;		// 기사폰 타임아웃 설정
    @SerializedName( "crm_timeout" ) public int crm_timeout = -1;					// CRM 타임아웃 설정


    /**
     * Compares against the selected company id. Before login both sides are 0, so this is true.
     * Several levels can be true at once when the ids repeat.
     */
    public boolean isLevel_0_Company()
    {
        return company_level_0_id == sel_company_id;
    }
    public boolean isLevel_1_Company()
    {
        return company_level_1_id == sel_company_id;
    }
    public boolean isLevel_2_Company()
    {
        return company_level_2_id == sel_company_id;
    }
    public boolean isLevel_3_Company()
    {
        return company_level_3_id == sel_company_id;
    }
    public boolean isLevel_4_Company()
    {
        return company_level_4_id == sel_company_id;
    }

    /**
     * Logged in means a non-empty unique key. An explicit JSON null leaves the key null, which
     * counts as logged out.
     */
    public boolean isLogin()
    {
        return ( null != login_unique_key && !login_unique_key.isEmpty() ) ? true : false;
    }
}
