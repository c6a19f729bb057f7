/*
 * Holds one order as a Serializable set of public fields. setData fills it from a PK_ORDER_ADD
 * packet, and changeState patches it from a PK_ORDER_STATE_CHANGE packet. getMainItem,
 * getMainItemBody and getCompanyIds copy the current fields into three Room entity snapshots keyed
 * by order_id: MainItem is the parent row and the other two cascade from it, so take snapshots
 * only after the fields are current. state_cd drives the ORDER_STATE group tests and the static
 * lookups that turn state and pay codes into colors, drawables, strings and labels, while the
 * company id hierarchies feed the permission checks.
 */
package melneren.companyuser.mobileapp.object;

import android.graphics.Color;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;

/**
 * The three entity classes inside are non-static inner classes. Each can only be built through an
 * ObjOrder instance, and it reads that order's fields once, in its constructor. Later edits to the
 * order do not reach a snapshot that was already built.
 */
@SuppressWarnings("SpellCheckingInspection")
public class ObjOrder implements Serializable
{
    /**
     * The ordinal of each constant is the numeric state_cd, so the declaration order is the code
     * mapping: inserting or reordering constants would shift every code after that point. Only
     * codes 0 to 7 have entries in the color, drawable and string lookups, so 8, 9 and 10 fall
     * back there.
     */
    public enum ORDER_STATE {
        STATE_0,
        STATE_1,
        STATE_2,
        STATE_3,
        STATE_4,
        STATE_5,
        STATE_6,
        STATE_7,
        STATE_8,
        STATE_9,
        STATE_F;                        // 오더 삭제 (sent by the order menu; code 10)

        /**
         * values() returns a new array on every call, so the array is cached once and fromOrdinal
         * becomes a plain index.
         */
        private static ORDER_STATE[] g_all_values = ORDER_STATE.values();
        /**
         * n must lie in 0 to 10. Any other value, such as -1 or 11, throws
         * ArrayIndexOutOfBoundsException, and every isXxxOrder test below inherits that
         * precondition on state_cd. Example: fromOrdinal(10) returns STATE_F.
         */
        public static ORDER_STATE fromOrdinal(int n) {return g_all_values[n];}
    }

    // 기사 주문 플래그
    public enum DRIVER_ORDER_FLAG {
        /**
         * Each constant is a single bit to be tested against driver_order_flag with &, so several
         * can be set at once. Example: a flag of 5 (4 | 1) has REQUESTED and RECEIVED set and
         * APPOINT clear.
         */
        REQUESTED           (1),         // 전송
        APPOINT             (2),         // 지명
        RECEIVED            (4),         // 접수
        CHECKED             (8),         // 확인
        /**
         * 1 << 12 is 4096, well above the four low bits, so it can be combined with any of them
         * without overlap.
         */
        CASH_ORDER_RECV_DRIVER_CASH       (1 << 12);         // 현금오더배차 기사 받아야할 금액

        public final int flag_bit;

        DRIVER_ORDER_FLAG(int _flag_bit)
        {
            flag_bit = _flag_bit;
        }
    }

    // 고객 결제 구분 / 지불 방법
    public enum CUSTOMER_PAY_TYPE {
        /**
         * getValue gives the numeric code stored in customer_pay_type_cd. The codes are not
         * contiguous (0 to 4, then 11, 12, 21, 22, 31), so ordinal() cannot stand in for getValue.
         * The int overloads of the label helpers below switch on these same codes.
         */
        CASH                (0),        // 현금
        CARD                (1),        // 카드
        PREPAYMENT          (2),        // 선결제
        DEFERRED_PAYMENT    (3),        // 후불
        DELIVERY_PAYMENT    (4),        // 착불
        ACCOUNT_TRANS       (11),       // 이체
        VACCOUNT            (12),       // 가상계좌
        NAVER_PAY           (21),       // 네이버페이
        CACAO_PAY           (22),       // 카카오페이
        BAOKIM_PAY          (31);       // 바오킴페이

        private int m_value;
        private CUSTOMER_PAY_TYPE(int _value)
        {
            m_value	= _value;
        }
        /**
         * Returns the code passed to the constructor. For example, NAVER_PAY yields 21 while its
         * ordinal is 7.
         */
        public int getValue() {return	m_value;};
    };


    /**
     * Rows are keyed by order_id, which is also the parent key the CompanyIds and MainItemBody
     * tables reference. The indexes on (order_id, driver_id) and on state_cd let lookups by those
     * columns use an index.
     */
    @Entity(indices = {@Index(value = "order_id", unique = true), @Index(value = {"order_id", "driver_id"}), @Index("state_cd")})
    public class MainItem
    {
        @PrimaryKey
        public long order_id								= 0;
        public String order_num                             = "";               // 주문번호
        public int order_type_cd                            = 0;				// 주문종류(즉시/예약)
        public int state_cd                              	= 0;		        // 처리 상태

        public long date_1_ticks                            = 0;				// 주문등록 일시
        public long date_2_ticks                            = 0;				// 주문 접수 일시
        public long date_4_ticks                            = 0;				// 상차 완료 일시
        public long date_5_ticks                            = 0;				// 하차 완료 일시
        public long date_6_ticks                            = 0;				// 처리완료 일시

        public int customer_pay_type_cd                     = 0;		        // 고객 지불 유형 0-현금(기본값) 1-카드 2-선불
        public int customer_cost                            = 0;		        // 고객 요금 / 화물 운임 / 배송료

        public String shop_name                             = "";               // 매장 이름(상호)
        public int shop_cost                                = 0;		        // 매장 금액
        public int shop_request_time                        = 0;		        // 구매지원 요청 시간
        public String company_name                          = "";

        public String dpt_locate_name                       = "";               // 출발지 이름
        public double dpt_locate_crypt_x                    = 0;				// 출발지 경도 좌표
        public double dpt_locate_crypt_y                    = 0;				// 출발지 위도 좌표
        public String arv_locate_name                       = "";               // 도착지 이름
        public String arv_locate_address                    = "";               // 도착지 주소
        public String arv_locate_alternative_address        = "";	            // 도착지 대체주소
        public String arv_locate_memo                       = "";               // 도착지 요청사항
        public double arv_locate_crypt_x                    = 0;			    // 도착지 경도 좌표
        public double arv_locate_crypt_y                    = 0;			    // 도착지 위도 좌표

        public int driver_id                                = 0;				// 기사 ID
        public String driver_name                           = "";               // 기사명
        public String driver_company_name                   = "";

        public String driver_contact_num                    = "";	            // 기사 연락처
        public int locate_distance                          = 0;		        // 주문 출발지 거리

        public String extern_code                           = ""; 	            // 외부 식별자

        public int extra_flag                               = 0;				// 추가 정보 플래그
        /* 주문의 종류 */
        public int company_id 								= 0;                // 접수 업체 ID 또는 관리자 ID
        public int obtain_company_id                        = 0;                // 화물 운임 오더를 가져온 업체
        public int driver_company_id                        = 0;                // 화물 운임 오더를 배차받은 기사의 업체
        /* 주문의 종류 */
        public int brand_company_id 						= 0;				// 상표 업체 ID
        public String brand_company_name 				= "";
        public String extern_data_string 				= "";				// 각 업체별 정보

        public long upd_datetime_ticks                      = 0;				// 정보 업데이트 시간

        // is_shared, assigned_call and picked_call have no field of the same name in the outer
        // order, so the constructor leaves them at false and 0.
        public boolean is_shared;
        public int assigned_call                            = 0;
        public int picked_call                              = 0;

        public String shop_request_memo                     = "";

        public int margin_cost                              = 0;
        public int margin_vat                               = 0;


        // Bitmask of DRIVER_ORDER_FLAG bits, copied from the outer order like the rest.
        public int driver_order_flag;

        // Copies each shared field from the enclosing ObjOrder (ObjOrder.this) at the moment
        // getMainItem runs. Strings are copied by reference, but String is immutable, so the
        // snapshot keeps the values it saw.
        public MainItem()
        {
            order_id 			                = ObjOrder.this.order_id;
            order_num											= ObjOrder.this.order_num;
            order_type_cd 			            = ObjOrder.this.order_type_cd;
            state_cd 		    	    	    = ObjOrder.this.state_cd;
            date_1_ticks 			            = ObjOrder.this.date_1_ticks;
            date_2_ticks 						= ObjOrder.this.date_2_ticks;
            date_4_ticks 						= ObjOrder.this.date_4_ticks;
            date_5_ticks 						= ObjOrder.this.date_5_ticks;
            date_6_ticks 			            = ObjOrder.this.date_6_ticks;
            customer_pay_type_cd		        = ObjOrder.this.customer_pay_type_cd;
            customer_cost 			            = ObjOrder.this.customer_cost;
            shop_name 			                = ObjOrder.this.shop_name;
            shop_cost 			                = ObjOrder.this.shop_cost;
            shop_request_time 	                = ObjOrder.this.shop_request_time;
            company_name 			            = ObjOrder.this.company_name;
            dpt_locate_name 					= ObjOrder.this.dpt_locate_name;
            dpt_locate_crypt_x 	                = ObjOrder.this.dpt_locate_crypt_x;
            dpt_locate_crypt_y 	                = ObjOrder.this.dpt_locate_crypt_y;
            arv_locate_name 					= ObjOrder.this.arv_locate_name;
            arv_locate_address 	                = ObjOrder.this.arv_locate_address;
            arv_locate_alternative_address      = ObjOrder.this.arv_locate_alternative_address;
            arv_locate_memo                     = ObjOrder.this.arv_locate_memo;
            arv_locate_crypt_x 	                = ObjOrder.this.arv_locate_crypt_x;
            arv_locate_crypt_y 	                = ObjOrder.this.arv_locate_crypt_y;
            driver_id 			                = ObjOrder.this.driver_id;
            driver_name 		                = ObjOrder.this.driver_name;
            driver_contact_num 	                = ObjOrder.this.driver_contact_num;
            driver_company_name		            = ObjOrder.this.driver_company_name;
            locate_distance 					= ObjOrder.this.locate_distance;
            extra_flag 					        = ObjOrder.this.extra_flag;
            extern_code 		                = ObjOrder.this.extern_code;
            company_id 						    = ObjOrder.this.company_id;
            obtain_company_id 				    = ObjOrder.this.obtain_company_id;
            driver_company_id					= ObjOrder.this.driver_company_id;
            brand_company_id 				    = ObjOrder.this.brand_company_id;
            brand_company_name 					= ObjOrder.this.brand_company_name;
            extern_data_string			    	= ObjOrder.this.extern_data_string;
            upd_datetime_ticks 		            = ObjOrder.this.upd_datetime_ticks;
            shop_request_memo                   = ObjOrder.this.shop_request_memo;

            margin_cost                         = ObjOrder.this.margin_cost;
            margin_vat                          = ObjOrder.this.margin_vat;

            driver_order_flag                   = ObjOrder.this.driver_order_flag;
        }
    }

    /**
     * This is a child table of MainItem. The foreign key ties each row to the MainItem row with
     * the same order_id. With CASCADE, deleting that parent deletes this row, and changing the
     * parent's order_id rewrites this one. Insert the MainItem row first, because an enforced
     * foreign key rejects a child whose order_id has no parent.
     */
    @Entity(foreignKeys = @ForeignKey(entity = MainItem.class,
            parentColumns = "order_id",
            childColumns = "order_id",
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE))
    public class CompanyIds
    {
        /**
         * order_id is both the primary key and the foreign key, so there is at most one CompanyIds
         * row per order.
         */
        @PrimaryKey
        @ColumnInfo(index = true)
        public long order_id                                = 0;	                // 주문 일련번호

        /* 주문 접수 업체 ID */
        public int			company_id 				        = 0;				// 관리자 ID or 업체 ID

        /* 주문을 받아온 업체 ID */
        public int 			obtain_company_id 				= 0;				// 주문을 받아온 업체 ID

        // 주문을 접수한 기사의 회사 ID
        public int driver_company_id                        = 0;

        /* 주문의 업체 레벨 정보 */
        public int company_company_level_0_id               = 0;
        public int company_company_level_1_id 	            = 0;				// 접수 업체 상위 구조 1
        public int company_company_level_2_id 	            = 0;				// 접수 업체 상위 구조 2
        public int company_company_level_3_id 	            = 0;				// 접수 업체 상위 구조 3
        public int company_company_level_4_id 	            = 0;				// 접수 업체 상위 구조 4

        public int company_company_parent_id 			    = 0;				// 접수 업체 상위 업체 ID
        /* 주문의 업체 레벨 정보 */

        /* 화물운임오더 검색업체의 레벨 정보 */
        public int obtain_company_level_1_id 			= 0;				// 접수 업체 상위 구조 1
        public int obtain_company_level_2_id 			= 0;				// 접수 업체 상위 구조 2
        public int obtain_company_level_3_id 			= 0;				// 접수 업체 상위 구조 3
        public int obtain_company_level_4_id 			= 0;				// 접수 업체 상위 구조 4
        /* 화물운임오더 검색업체의 레벨 정보 */

        /* 화물운임오더 기사가 속한 업체의 레벨 정보 */
        public int driver_company_level_1_id 			= 0;				// 접수 업체 상위 구조 1
        public int driver_company_level_2_id 			= 0;				// 접수 업체 상위 구조 2
        public int driver_company_level_3_id 			= 0;				// 접수 업체 상위 구조 3
        public int driver_company_level_4_id 			= 0;				// 접수 업체 상위 구조 4

        public int driver_company_parent_id 			= 0;				// 접수 업체 상위 업체 ID
        /* 화물운임오더 기사가 속한 업체의 레벨 정보 */

        public CompanyIds()
        {
            // Copies the three company hierarchies from the enclosing order. As in the outer
            // order, the receiving company's chain starts at level 0, while the obtaining and
            // driver chains start at level 1.
            order_id 			                = ObjOrder.this.order_id;

            /* 업체 ID 그룹 정보 */
            company_id 						    = ObjOrder.this.company_id;
            obtain_company_id 				    = ObjOrder.this.obtain_company_id;

            driver_company_id					= ObjOrder.this.driver_company_id;

            /* 주문 접수 업체 레벨 정보 */
            company_company_level_0_id     		= ObjOrder.this.company_company_level_0_id;

            company_company_level_1_id     		= ObjOrder.this.company_company_level_1_id;
            company_company_level_2_id     		= ObjOrder.this.company_company_level_2_id;
            company_company_level_3_id     		= ObjOrder.this.company_company_level_3_id;
            company_company_level_4_id     		= ObjOrder.this.company_company_level_4_id;

            company_company_parent_id		    = ObjOrder.this.company_company_parent_id		;
            /* 주문 접수 업체 레벨 정보 */

            /* 화물운임오더 검색업체 레벨 정보 */
            obtain_company_level_1_id           = ObjOrder.this.obtain_company_level_1_id;
            obtain_company_level_2_id           = ObjOrder.this.obtain_company_level_2_id;
            obtain_company_level_3_id           = ObjOrder.this.obtain_company_level_3_id;
            obtain_company_level_4_id           = ObjOrder.this.obtain_company_level_4_id;
            /* 화물운임오더 검색업체 레벨 정보 */

            /* 화물운임오더 기사 업체 레벨 정보 */
            driver_company_level_1_id           = ObjOrder.this.driver_company_level_1_id;
            driver_company_level_2_id           = ObjOrder.this.driver_company_level_2_id;
            driver_company_level_3_id           = ObjOrder.this.driver_company_level_3_id;
            driver_company_level_4_id           = ObjOrder.this.driver_company_level_4_id;

            driver_company_parent_id            = ObjOrder.this.driver_company_parent_id;
            /* 화물운임오더 기사 업체 레벨 정보 */

        }
    }

    /**
     * Holds the detail columns in a one-to-one child row under MainItem, with the same cascade
     * rules as CompanyIds. date_1_ticks and shop_request_memo exist in both MainItem and this
     * entity, and both copies come from the same outer field at snapshot time.
     */
    @Entity(foreignKeys = @ForeignKey(entity = MainItem.class,
            parentColumns = "order_id",
            childColumns = "order_id",
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE))

    public class MainItemBody
    {
        @PrimaryKey
        @ColumnInfo(index = true)
        public long order_id								= 0;



        public int order_biz_date                   = 0;				// 업무 일자
        public long bind_order_id 			        = 0;				// 관련 연결 주문 (예약->즉시)
        public long call_datetime_ticks 			= 0;				// 호출 시간(OS에서 반환되는 시간)
        public String caller_id 			        = "";	            // 호출자 ID(콜필터/ARS/CTI 관련)

        public long date_1_ticks                            = 0;				// 주문등록 일시
        public long date_3_ticks                            = 0;				// 상차 출발 일시
        public long date_7_ticks                            = 0;				// 주문취소 일시

        public String dpt_locate_address                    = "";               // 출발지 주소
        public String dpt_locate_alternative_address        = "";    		    // 출발지 대체주소
        public String dpt_locate_memo                       = "";               // 출발지 요청사항

        public String dpt_person_name 			            = "";	            // 출발지 담당자 이름
        public String dpt_person_tel_num                    = "";               // 출발지 담당자 연락처
        public String dpt_person_memo                       = "";               // 출발지 담당자 메모

        public int arv_locate_level_0_code                  = 0;
        public int arv_locate_level_1_code   			    = 0;				// 도착지 법정동 시/도 코드
        public int arv_locate_level_2_code   			    = 0;				// 도착지 법정동 시/군 코드
        public int arv_locate_level_3_code   			    = 0;				// 도착지 법정동 읍/면/동 코드

        public String arv_person_name				        = "";	            // 도착지 담당자 이름
        public String arv_person_tel_num 	                = "";		        // 도착지 담당자 전화번호
        public String arv_person_memo 		                = "";		        // 도착지 담당자 메모

        public int shop_id 					                = 0;                // 매장 ID
        public int shop_type_cd                             = 0;       	        // 매장 종류 코드

        public int shop_cost_tax_amount                     = 0;		        // 매장 금액의 세금 (일반 음식점의 경우 부가세)
        public int shop_cost_pay_type_cd 	                = 0;			    // 매장 금액 지불 유형 0-현금(기본값) 1-카드 2-선불
        public int shop_cost_pay_step 		                = 0;			    // 매장 금액 지불 진행 1-분할결제 2-결제완료 3-현금영수증 발행 완료
        public int shop_use_point 			                = 0;				// 매장 금액 할인
        public int shop_cost_company_support_amount         = 0;       	        // 매장 금액 업체 지원 포인트
        public int shop_order_fee 			                = 0;				// 주문 수수료
        public String shop_request_memo 	                = "";               // 구매지원 요청사항
        public String shop_cost_memo                        = "";    		    // 매장 금액 산정 상세

        public int customer_id 				            = 0;				// 고객 ID

        public String driver_num 			                = "";				// 기사 사업자 번호
        public int driver_order_fee 		                = 0;		        // 기사 주문 수수료
        public int driver_shop_cost_discount_amount         = 0;		        // 기사가 가져간 매장 금액 수수료 할인 금액

        public String driver_device_num    	                = "";				// 기사 기기 번호

        public String obtain_company_name 		            = "";	            // 검색업체명

        public double		driver_locate_crypt_x		    = 0;			    // 기사 위치 경도 좌표
        public double		driver_locate_crypt_y		    = 0;			    // 기사 위치 위도 좌표

        /**
         * These fields have no initializer. The ints start at 0 and reg_user_login_id at null,
         * rather than at an empty string like the other String fields.
         */
        public int pickup_extra_cost;                       // 상차정보 추가금액(대기금)
        public int basic_cost;                              // 배차정보 운임비
        public int added_cost;                              // 배차정보 할증비
        public int customer_taxfree_cost;                   // 고객 지불유형 세금계산서 비과세 금액
        public String reg_user_login_id;
        public int company_config_flag;

        /**
         * Copies the detail fields from the enclosing order. reg_user_login_id can arrive as null,
         * because the outer field has no default and neither setData nor changeState assigns it.
         */
        public MainItemBody()
        {
            order_id 				            = ObjOrder.this.order_id;
            order_biz_date 	                    = ObjOrder.this.order_biz_date;
            bind_order_id 		                = ObjOrder.this.bind_order_id;
            call_datetime_ticks 	            = ObjOrder.this.call_datetime_ticks;
            caller_id 							= ObjOrder.this.caller_id;

            date_1_ticks 			            = ObjOrder.this.date_1_ticks;
            date_3_ticks 						= ObjOrder.this.date_3_ticks;
            date_7_ticks 			            = ObjOrder.this.date_7_ticks;
            dpt_locate_address 	                = ObjOrder.this.dpt_locate_address;
            dpt_locate_alternative_address      = ObjOrder.this.dpt_locate_alternative_address;
            dpt_locate_memo 					= ObjOrder.this.dpt_locate_memo;
            dpt_person_name 	                = ObjOrder.this.dpt_person_name;
            dpt_person_tel_num	                = ObjOrder.this.dpt_person_tel_num;
            dpt_person_memo    	                = ObjOrder.this.dpt_person_memo;
            arv_locate_level_0_code             = ObjOrder.this.arv_locate_level_0_code;
            arv_locate_level_1_code 	        = ObjOrder.this.arv_locate_level_1_code;
            arv_locate_level_2_code 	        = ObjOrder.this.arv_locate_level_2_code;
            arv_locate_level_3_code 	        = ObjOrder.this.arv_locate_level_3_code;
            arv_person_name 	                = ObjOrder.this.arv_person_name;
            arv_person_tel_num 	                = ObjOrder.this.arv_person_tel_num;
            arv_person_memo			            = ObjOrder.this.arv_person_memo;
            shop_id 				            = ObjOrder.this.shop_id;
            shop_type_cd 						= ObjOrder.this.shop_type_cd;
            shop_cost_tax_amount		        = ObjOrder.this.shop_cost_tax_amount;
            shop_cost_pay_type_cd               = ObjOrder.this.shop_cost_pay_type_cd;
            shop_cost_pay_step 		            = ObjOrder.this.shop_cost_pay_step;
            shop_use_point 					    = ObjOrder.this.shop_use_point;
            shop_cost_company_support_amount    = ObjOrder.this.shop_cost_company_support_amount;
            shop_order_fee 			            = ObjOrder.this.shop_order_fee;
            shop_request_memo 	                = ObjOrder.this.shop_request_memo;
            shop_cost_memo 		                = ObjOrder.this.shop_cost_memo;

            customer_id 						= ObjOrder.this.customer_id;

            driver_num		                    = ObjOrder.this.driver_num;
            driver_order_fee 					= ObjOrder.this.driver_order_fee;
            driver_shop_cost_discount_amount 	= ObjOrder.this.driver_shop_cost_discount_amount;
            driver_device_num 	                = ObjOrder.this.driver_device_num;
            obtain_company_name 	            = ObjOrder.this.obtain_company_name;
            driver_locate_crypt_x 	            = ObjOrder.this.driver_locate_crypt_x;
            driver_locate_crypt_y 	            = ObjOrder.this.driver_locate_crypt_y;

            pickup_extra_cost                   = ObjOrder.this.pickup_extra_cost;
            basic_cost                          = ObjOrder.this.basic_cost;
            added_cost                          = ObjOrder.this.added_cost;
            customer_taxfree_cost               = ObjOrder.this.customer_taxfree_cost;
            reg_user_login_id                   = ObjOrder.this.reg_user_login_id;
            company_config_flag                 = ObjOrder.this.company_config_flag;
        }
    }


    /**
     * Serves as the primary key of all three entity snapshots. setData sets it, and changeState
     * leaves it alone.
     */
    public long order_id								= 0;	            // 주문 일련번호
    public int order_biz_date 			                = 0;				// 업무 일자
    public String order_num  			                = "";               // 주문번호
    public int order_type_cd 			                = 0;				// 주문종류(즉시/예약)
    public long bind_order_id 			                = 0;				// 관련 연결 주문 (예약->즉시)
    public long call_datetime_ticks 			        = 0;				// 호출 시간(OS에서 반환되는 시간)
    public String caller_id 			                = "";	            // 호출자 ID(콜필터/ARS/CTI 관련)

    /* 주문 접수 업체 ID */
    public int			company_id 				        = 0;				// 관리자 ID or 업체 ID
    public String	company_name 				        = "";				// 업체명

    /* 주문의 업체 레벨 정보 */
    public int company_company_level_0_id               = 0;
    public int company_company_level_1_id 	            = 0;				// 접수 업체 상위 구조 1
    public int company_company_level_2_id 	            = 0;				// 접수 업체 상위 구조 2
    public int company_company_level_3_id 	            = 0;				// 접수 업체 상위 구조 3
    public int company_company_level_4_id 	            = 0;				// 접수 업체 상위 구조 4

    public int company_company_parent_id 			    = 0;				// 접수 업체 상위 업체 ID
    /* 주문의 업체 레벨 정보 */

    public int state_cd 								= 0;		        // 처리 상태

    /**
     * changeState stamps date_N_ticks when the state becomes N, using the packet's change time.
     * setData instead copies all seven values straight from the packet.
     */
    public long date_1_ticks 		= 0;				// 주문등록 일시
    public long date_2_ticks 						    = 0;				// 주문 접수 일시
    public long date_3_ticks 						    = 0;				// 상차 출발 일시
    public long date_4_ticks 						    = 0;				// 상차 완료 일시
    public long date_5_ticks 						    = 0;				// 하차 완료 일시
    public long date_6_ticks 		= 0;				// 처리완료 일시
    public long date_7_ticks 		= 0;				// 주문 취소 일시

    /**
     * Bit masks for extra_flag. Bits 0 and 1 have the same values as the first two EXTRA_FLAG
     * constants. 1 << 8 below equals EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL, so a set bit
     * 8 reads as set under either name.
     */
    public static int EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY   = 0b1;           // 상차 준비중
    public static int EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA         = 0b10;          // 배차 후 구매요청 주문

    /**
     * Bits 16 to 21 sit above every EXTRA_FLAG bit, so they never coincide with an enum flag.
     */
    public static int EXTRA_INFO_FLAG_SEND_SMS_ACCOUNT_INFO     = 1 << 16;
    public static int EXTRA_INFO_FLAG_SEND_SMS_STATE_3          = 1 << 17;
    public static int EXTRA_INFO_FLAG_SEND_SMS_BEFORE_PICTURE   = 1 << 18;
    public static int EXTRA_INFO_FLAG_SEND_SMS_AFTER_PICTURE    = 1 << 19;

    public static int EXTRA_INFO_FLAG_ORDER_CUST_REQ_SEND                   = 1 << 20;              // 고객요청 오더 전송
    public static int EXTRA_INFO_FLAG_ORDER_CUST_REQ_REGISTER               = 1 << 21;          // 등록기사업체 고객요청오더

    public static int EXTRA_INFO_FLAG_ORDER_COUNSELING_MEMO                 = 1 << 8;              // 상담메모

    /**
     * Twenty-four menu keys, each equal to its own suffix from 0 to 23.
     */
    public static final int KEY_ORDER_MENU_0     = 0;
    public static final int KEY_ORDER_MENU_1     = 1;
    public static final int KEY_ORDER_MENU_2     = 2;
    public static final int KEY_ORDER_MENU_3     = 3;
    public static final int KEY_ORDER_MENU_4     = 4;
    public static final int KEY_ORDER_MENU_5     = 5;
    public static final int KEY_ORDER_MENU_6     = 6;
    public static final int KEY_ORDER_MENU_7     = 7;
    public static final int KEY_ORDER_MENU_8     = 8;
    public static final int KEY_ORDER_MENU_9     = 9;
    public static final int KEY_ORDER_MENU_10    = 10;
    public static final int KEY_ORDER_MENU_11    = 11;
    public static final int KEY_ORDER_MENU_12    = 12;
    public static final int KEY_ORDER_MENU_13    = 13;
    public static final int KEY_ORDER_MENU_14    = 14;
    public static final int KEY_ORDER_MENU_15    = 15;
    public static final int KEY_ORDER_MENU_16    = 16;
    public static final int KEY_ORDER_MENU_17    = 17;
    public static final int KEY_ORDER_MENU_18    = 18;
    public static final int KEY_ORDER_MENU_19    = 19;
    public static final int KEY_ORDER_MENU_20    = 20;
    public static final int KEY_ORDER_MENU_21    = 21;
    public static final int KEY_ORDER_MENU_22    = 22;
    public static final int KEY_ORDER_MENU_23    = 23;


    /**
     * Bit set combining the EXTRA_INFO_FLAG_* masks above and the EXTRA_FLAG bits. Test one bit
     * with EXTRA_FLAG.isEnabled(extra_flag) or with an & mask.
     */
    public int extra_flag 				                = 0;				// 추가 정보 플래그

    public String extern_code 			                = ""; 	            // 외부 식별자

    public double dpt_locate_crypt_x 	                = 0;				// 출발지 경도 좌표
    public double dpt_locate_crypt_y 	                = 0;				// 출발지 위도 좌표
    public String dpt_locate_name 		                 = "";               // 출발지 이름
    public String dpt_locate_address 	                = "";               // 출발지 주소
    public String dpt_locate_alternative_address    	= "";    		    // 출발지 대체주소
    public String dpt_locate_memo 		                = "";               // 출발지 요청사항

    public String dpt_person_name 				        = "";	            // 출발지 담당자 이름
    public String dpt_person_tel_num	                = "";               // 출발지 담당자 연락처
    public String dpt_person_memo 		                = "";               // 출발지 담당자 메모

    public int arv_locate_level_0_code                  = 0;
    public int arv_locate_level_1_code 	                = 0;				// 도착지 법정동 코드
    public int arv_locate_level_2_code 	                = 0;				// 도착지 법정동 코드
    public int arv_locate_level_3_code 	                = 0;				// 도착지 법정동 코드
    public double arv_locate_crypt_x 	                = 0;			    // 도착지 경도 좌표
    public double arv_locate_crypt_y 	                = 0;			    // 도착지 위도 좌표
    public String arv_locate_name 		                 = "";               // 도착지 이름
    public String arv_locate_address 	                = "";               // 도착지 주소
    public String arv_locate_alternative_address    	= "";	            // 도착지 대체주소
    public String arv_locate_memo 		                = "";               // 도착지 요청사항

    public String arv_person_name 				        = "";	            // 도착지 담당자 이름
    public String arv_person_tel_num 	                = "";		        // 도착지 담당자 전화번호
    public String arv_person_memo 		                = "";		        // 도착지 담당자 메모

    public int locate_distance 			                = 0;		        // 주문 출발지 거리

    public int shop_id 					                = 0;                // 매장 ID
    public String shop_name 			                = "";               // 매장 이름(상호)
    public int shop_type_cd 			                = 0;       	        // 매장 종류 코드
    public int shop_cost 				                = 0;		        // 매장 금액
    public int shop_cost_tax_amount 	                = 0;		        // 매장 금액의 세금 (일반 음식점의 경우 부가세)
    public int shop_cost_pay_type_cd 	                = 0;			    // 매장 금액 지불 유형 0-현금(기본값) 1-카드 2-선불
    public int shop_cost_pay_step 		                = 0;			    // 매장 금액 지불 진행 1-분할결제 2-결제완료 3-현금영수증 발행 완료
    public int shop_use_point 			                = 0;				// 매장 금액 할인
    public int shop_cost_company_support_amount       	= 0;       	        // 매장 금액 업체 지원 포인트
    public int shop_order_fee 			                = 0;				// 주문 수수료
    public int shop_request_time 		                = 0;		        // 구매지원 요청 시간
    public String shop_request_memo 	                = "";               // 구매지원 요청사항
    public String shop_cost_memo 		                = "";    		    // 매장 금액 산정 상세

    public int customer_id 				                = 0;				// 고객 ID
    public int customer_pay_type_cd                     = 0;		        // 고객 지불 유형 0-현금(기본값) 1-카드 2-선불 3-후불 21-네이버페이 22-카카오페이
    public int customer_cost 			                = 0;		        // 고객 요금 / 화물 운임 / 배송료

    public int driver_id 				                = 0;				// 기사 ID
    public String driver_name 			                = "";               // 기사명
    public String driver_num 			                = "";				// 기사 사업자 번호

    /* 기사가 속한 업체의 레벨 정보 */
    public int driver_company_level_1_id 			= 0;				// 접수 업체 상위 구조 1
    public int driver_company_level_2_id 			= 0;				// 접수 업체 상위 구조 2
    public int driver_company_level_3_id 			= 0;				// 접수 업체 상위 구조 3
    public int driver_company_level_4_id 			= 0;				// 접수 업체 상위 구조 4

    public int driver_company_parent_id 			= 0;				// 접수 업체 상위 업체 ID
    public int driver_company_id                    = 0;
    /* 기사가 속한 업체의 레벨 정보 */


    public int driver_order_fee 		                = 0;		        // 기사 주문 수수료
    public int driver_shop_cost_discount_amount         = 0;		        // 기사가 가져간 매장 금액 수수료 할인 금액
    /**
     * Holds DRIVER_ORDER_FLAG bits. setData and changeState both overwrite it, but initData leaves
     * it as is.
     */
    public int driver_order_flag;                                           // 기사 주문 처리 상태
    public String driver_contact_num 	                = "";	            // 기사 연락처
    public int driver_company_state_cd                  = 0;                // 기사 업체 전화 상태 (0 일반전화, 1 가용전화)

    public String driver_device_num    	                = "";				// 기사 기기 번호

    public String driver_company_name                   = "";

    /* 주문을 받아온 업체의 레벨 정보 */
    public int obtain_company_id 			= 0;				// 주문을 받아온 업체 ID
    public String obtain_company_name 		= "";	            // 검색업체명
    public int obtain_company_level_1_id 			= 0;				// 접수 업체 상위 구조 1
    public int obtain_company_level_2_id 			= 0;				// 접수 업체 상위 구조 2
    public int obtain_company_level_3_id 			= 0;				// 접수 업체 상위 구조 3
    public int obtain_company_level_4_id 			= 0;				// 접수 업체 상위 구조 4
    /* 주문을 받아온 업체의 레벨 정보 */

    public int brand_company_id 		    = 0;				// 브랜드 업체 ID
    public String brand_company_name 		= "";
    public String extern_data_string 			= "";				// 각 업체별 정보

    public long upd_datetime_ticks 				        = 0;				// 정보 업데이트 시간

    /**
     * Neither setData nor changeState assigns the driver position. These fields only reach
     * MainItemBody through its constructor.
     */
    public double		driver_locate_crypt_x		= 0;			    // 기사 위치 경도 좌표
    public double		driver_locate_crypt_y		= 0;			    // 기사 위치 위도 좌표

    public int pickup_extra_cost;                       // 상차정보 추가금액(대기금)
    public int basic_cost;                              // 배차정보 운임비
    public int added_cost;                              // 배차정보 할증비
    public int customer_taxfree_cost;                   // 고객 지불유형 세금계산서 비과세 금액
    public String reg_user_login_id;
    /**
     * Read by isOrderNeedImage, and overwritten by both setData and changeState.
     */
    public int company_config_flag;

    public int margin_cost                              = 0;
    public int margin_vat                               = 0;

    /**
     * Maps codes 0 to 7 to color resource ids. Any other code, including 8, 9, 10 or a negative,
     * returns the state 0 color. The result is a resource id, not an ARGB value, so it has to be
     * resolved through resources before painting.
     */
    public static int getStateColor(int _state_cd)
    {
        switch (_state_cd)
        {
            case 0: return R.color.order_0;
            case 1: return R.color.order_1;
            case 2: return R.color.order_2;
            case 3: return R.color.order_3;
            case 4: return R.color.order_4;
            case 5: return R.color.order_5;
            case 6: return R.color.order_6;
            case 7: return R.color.order_7;
        }
        return R.color.order_0;
    }

    /**
     * Uses the same 0 to 7 mapping as getStateColor, but to shape drawable ids, with state 0's
     * shape as the fallback.
     */
    public static int getStateDrawableID(int _state_cd)
    {
        switch (_state_cd)
        {
            case 0: return R.drawable.shape_order_proc_state_0;
            case 1: return R.drawable.shape_order_proc_state_1;
            case 2: return R.drawable.shape_order_proc_state_2;
            case 3: return R.drawable.shape_order_proc_state_3;
            case 4: return R.drawable.shape_order_proc_state_4;
            case 5: return R.drawable.shape_order_proc_state_5;
            case 6: return R.drawable.shape_order_proc_state_6;
            case 7: return R.drawable.shape_order_proc_state_7;
        }
        return R.drawable.shape_order_proc_state_0;
    }

    /**
     * Uses the same 0 to 7 mapping as getStateColor, but to background color resource ids. Unknown
     * codes get the state 0 background.
     */
    public static int getStateBackgroundColor(int _state_cd)
    {
        switch (_state_cd)
        {
            case 0: return R.color.order_background_0;
            case 1: return R.color.order_background_1;
            case 2: return R.color.order_background_2;
            case 3: return R.color.order_background_3;
            case 4: return R.color.order_background_4;
            case 5: return R.color.order_background_5;
            case 6: return R.color.order_background_6;
            case 7: return R.color.order_background_7;
        }
        return R.color.order_background_0;
    }

    /**
     * Returns a packed ARGB int directly, so no resource lookup is needed. Every entry uses alpha
     * 195 of 255, about 76 percent opaque. Example: state 3 gives argb(195, 245, 124, 0), and an
     * unknown code reuses the state 0 value.
     */
    public static int getStateRGBColor(int _state_cd)
    {
        switch (_state_cd)
        {
            case 0: return Color.argb(195, 200, 74, 142);
            case 1: return Color.argb(195, 69, 94, 222);
            case 2: return Color.argb(195, 79, 195, 247);
            case 3: return Color.argb(195, 245, 124, 0);
            case 4: return Color.argb(195, 37, 155, 36);
            case 5: return Color.argb(195, 2, 136, 209);
            case 6: return Color.argb(195, 251, 192, 45);
            case 7: return Color.argb(195, 196, 20, 17);
        }
        return Color.argb(195, 200, 74, 142);
    }

    /**
     * Takes the raw customer_pay_type_cd code. The cases match the CUSTOMER_PAY_TYPE.getValue()
     * codes, and any unlisted code, such as 5 or 13, returns the same label as code 0.
     */
    public static String getCustPayTypeShortName(int _customer_pay_type)
    {
        switch (_customer_pay_type)
        {
            case 0: return "현)";
            case 1: return "카)";
            case 2: return "선)";
            case 3: return "후)";
            case 4: return "착)";
            case 11: return "이)";
            case 12: return "가)";

            case 21: return "N)";
            case 22: return "K)";
            case 31: return "B)";
        }

        return "현)";
    }

    /**
     * Enum overload of the same mapping. Every constant has a case, so the trailing return is
     * reached only if a constant is added without one. A null argument makes the switch throw
     * NullPointerException.
     */
    public static String getCustPayTypeShortName(CUSTOMER_PAY_TYPE _pay_type)
    {
        switch (_pay_type)
        {
            case CASH: return "현)";
            case CARD: return "카)";
            case PREPAYMENT: return "선)";
            case DEFERRED_PAYMENT: return "후)";
            case DELIVERY_PAYMENT: return "착)";
            case ACCOUNT_TRANS: return "이)";
            case VACCOUNT: return "가)";
            case NAVER_PAY: return "N)";
            case CACAO_PAY: return "K)";
            case BAOKIM_PAY: return "B)";
        }

        return "현)";
    }

    /**
     * Full-name counterpart of getCustPayTypeShortName(int). Unlisted codes fall back to the code
     * 0 name.
     */
    public static String getCustPayTypeName(int _customer_pay_type)
    {
        switch (_customer_pay_type)
        {
            case 0: return "현금";
            case 1: return "카드";
            case 2: return "선결제";
            case 3: return "후불";
            case 4: return "착불";
            case 11: return "계좌이체";
            case 12: return "가상계좌";

            case 21: return "네이버페이";
            case 22: return "카카오페이";
            case 31: return "바오킴페이";
        }

        return "현금";
    }

    /**
     * Uses default instead of a CASH case, so CASH and any constant added later both get the cash
     * name. ACCOUNT_TRANS returns a shorter label here than the int overload returns for code 11.
     */
    public static String getCustPayTypeName(CUSTOMER_PAY_TYPE _pay_type)
    {
        switch (_pay_type)
        {
            case CARD: return "카드";
            case PREPAYMENT: return "선결제";
            case DEFERRED_PAYMENT: return "후불";
            case DELIVERY_PAYMENT: return "착불";
            case ACCOUNT_TRANS: return "이체";
            case VACCOUNT: return "가상계좌";
            case NAVER_PAY: return "네이버페이";
            case CACAO_PAY: return "카카오페이";
            case BAOKIM_PAY: return "바오킴페이";
            default: return "현금";
        }
    }

    /**
     * For codes 0, 1 and 2, returns an HTML img tag whose src is cash, card or prepay, followed by
     * one space. Example: code 1 yields an img tag with src card. Every other code returns the
     * plain text label from getCustPayTypeShortName instead.
     */
    public static String getCustPayTypeImageSrc(int _customer_pay_type)
    {
        switch (_customer_pay_type)
        {
            case 0: return String.format("<img src=\"%s\"> ", "cash");
            case 1: return String.format("<img src=\"%s\"> ", "card");
            case 2: return String.format("<img src=\"%s\"> ", "prepay");
        }

        return getCustPayTypeShortName(_customer_pay_type);
    }

    /**
     * Steps other than 1 to 3, including the field default 0, return an empty string, so the
     * result can be appended without a check.
     */
    public static String getCustPayStepName(int _pay_step)
    {
        switch (_pay_step)
        {
            case 1: return "분할결제";
            case 2: return "결제완료";
            case 3: return "현금영수증 발행 완료";
        }
        return "";
    }

    /**
     * Only codes 0, 1 and 2 have icons. Every other code returns -1, which is not a resource id,
     * so check for it before handing the value to a view.
     */
    public static int getCustPayTypeDrawableID(int _customer_pay_type)
    {
        switch (_customer_pay_type)
        {
            case 0: return R.drawable.ic_prefix_cash;
            case 1: return R.drawable.ic_prefix_card;
            case 2: return R.drawable.ic_prefix_prepay;
        }

        return -1;
    }

    /**
     * Unlike the color and drawable lookups, unknown codes map to a separate state_error string
     * instead of state 0.
     */
    public static int getStateStringId(int _state_cd)
    {
        switch (_state_cd)
        {
            case 0: return R.string.state_0;
            case 1: return R.string.state_1;
            case 2: return R.string.state_2;
            case 3: return R.string.state_3;
            case 4: return R.string.state_4;
            case 5: return R.string.state_5;
            case 6: return R.string.state_6;
            case 7: return R.string.state_7;
        }

        return R.string.state_error;
    }

    /**
     * Resets the listed fields to their initializer defaults. Fields not listed keep whatever they
     * held, for example shop_cost_memo, driver_order_flag, brand_company_id, brand_company_name,
     * extern_data_string, margin_cost, margin_vat and company_config_flag. A reused object can
     * therefore still carry those values from the previous order.
     */
    public void initData()
    {
        order_id 			                = 0;
        order_biz_date 			            = 0;
        order_num 		    	            = "";
        order_type_cd 			            = 0;
        bind_order_id 			            = 0;
        call_datetime_ticks 		        = 0;
        caller_id 		        	        = "";

        /* 업체 정보를 담은 부분 */
        company_id 				            = 0;
        company_name 				        = "";

        company_company_level_0_id         	= 0;

        company_company_level_1_id 		    = 0;
        company_company_level_2_id 		    = 0;
        company_company_level_3_id 		    = 0;
        company_company_level_4_id 		    = 0;

        company_company_parent_id 		    = 0;
        /* 업체 정보를 담은 부분 */

        state_cd 						    = 0;

        date_1_ticks 		                = 0;
        date_2_ticks 					    = 0;
        date_3_ticks 					    = 0;
        date_4_ticks 					    = 0;
        date_5_ticks 					    = 0;
        date_6_ticks 			            = 0;
        date_7_ticks 			            = 0;

        extra_flag 				            = 0;
        extern_code 			            = "";

        dpt_locate_crypt_x 		            = 0;
        dpt_locate_crypt_y 		            = 0;
        dpt_locate_name 					= "";
        dpt_locate_address 		            = "";
        dpt_locate_alternative_address      = "";
        dpt_locate_memo 					= "";

        dpt_person_name 		            = "";
        dpt_person_tel_num 		            = "";
        dpt_person_memo 		            = "";

        arv_locate_level_0_code             = 0;
        arv_locate_level_1_code 		    = 0;
        arv_locate_level_2_code 		    = 0;
        arv_locate_level_3_code 		    = 0;
        arv_locate_crypt_x 		            = 0;
        arv_locate_crypt_y 		            = 0;
        arv_locate_name 			        = "";
        arv_locate_address 		            = "";
        arv_locate_alternative_address      = "";
        arv_locate_memo 					= "";

        arv_person_name 			        = "";
        arv_person_tel_num 		            = "";
        arv_person_memo 			        = "";

        locate_distance 					= 0;

        shop_id 					        = 0;
        shop_name 					        = "";
        shop_type_cd 					    = 0;
        shop_cost 					        = 0;
        shop_cost_tax_amount 		        = 0;
        shop_cost_pay_type_cd              	= 0;
        shop_cost_pay_step 		            = 0;
        shop_use_point 				        = 0;
        shop_cost_company_support_amount    = 0;
        shop_order_fee 			            = 0;
        shop_request_time 				    = 0;
        shop_request_memo 		            = "";

        customer_id 				        = 0;
        customer_cost 				        = 0;
        customer_pay_type_cd 		        = 0;

        driver_id 			    	        = 0;
        driver_name 						= "";
        driver_num 				            = "";

        driver_company_level_1_id  		= 0;
        driver_company_level_2_id  		= 0;
        driver_company_level_3_id  		= 0;
        driver_company_level_4_id  		= 0;

        driver_company_parent_id  		= 0;
        driver_company_id               = 0;

        driver_order_fee 		            = 0;
        driver_shop_cost_discount_amount    = 0;

        driver_contact_num 		            = "";

        driver_device_num 		            = "";

        driver_company_name                 = "";

        obtain_company_id 				    = 0;
        obtain_company_name 				= "";

        obtain_company_level_1_id  		= 0;
        obtain_company_level_2_id  		= 0;
        obtain_company_level_3_id  		= 0;
        obtain_company_level_4_id  		= 0;

        upd_datetime_ticks 	                = 0;
    }

    /**
     * Any order matches at level 0. Levels 1 to 3 compare the obtaining company's id stored at
     * that level, and level 4 or any other value always returns false. Example: level 2 with id 57
     * matches only when obtain_company_level_2_id is 57.
     */
    private boolean isSubCompanyObtainOrder(int sel_company_id, int sel_company_level)
    {
        if(sel_company_level == 0) // 최상위 업체가 선택된 경우
            return true;
        else
        {
            if(sel_company_level == 1) // 1차 업체가 선택된 경우
                return obtain_company_level_1_id == sel_company_id ? true : false;
            else if(sel_company_level == 2) // 2차 업체가 선택된 경우
                return obtain_company_level_2_id == sel_company_id ? true : false;
            else if(sel_company_level == 3) // 3차 업체가 선택된 경우
                return obtain_company_level_3_id == sel_company_id ? true : false;
            else
                return false;
        }
    }

    /**
     * Applies the same level rule as isSubCompanyObtainOrder to the receiving company's chain.
     * Levels outside 0 to 3 always return false.
     */
    private boolean isSubCompanyOrder(int sel_company_id, int sel_company_level)
    {
        if(sel_company_level == 0) // 최상위 업체가 선택된 경우
            return true;
        else
        {
            if(sel_company_level == 1) // 1차 업체가 선택된 경우
                return company_company_level_1_id == sel_company_id ? true : false;
            else if(sel_company_level == 2) // 2차 업체가 선택된 경우
                return company_company_level_2_id == sel_company_id ? true : false;
            else if(sel_company_level == 3) // 3차 업체가 선택된 경우
                return company_company_level_3_id == sel_company_id ? true : false;
            else
                return false;
        }
    }

    /**
     * Matches only the company that received the order directly, never one of its parents.
     */
    private boolean isJasaOrder(int sel_company_id)
    {
        return company_id == sel_company_id ? true : false;
    }

    private boolean isObtainOrder(int sel_company_id)
    {
        return obtain_company_id == sel_company_id ? true : false;
    }

    /**
     * Both conditions must hold: a driver is assigned, and that driver belongs to the selected
     * company.
     */
    private boolean isAssignedByJasaDriver(int sel_company_id)
    {
        return (driver_id > 0) && (driver_company_id == sel_company_id) ? true : false;
    }

    /**
     * Ids of 0 or below are rejected first, so the equality tests below never match a field left
     * at its default 0. Because isSubCompanyOrder returns true at level 0, any positive id passed
     * with level 0 gets true for every order.
     */
    public boolean canChangeOrderState(int sel_company_id, int sel_company_level)
    {
        if(sel_company_id <= 0)
            return false;

        if(isJasaOrder(sel_company_id) // 자사 주문
            || isObtainOrder(sel_company_id) // 해당 업체에서 직접 검색해서 가져온 화물운임오더
            || isSubCompanyOrder(sel_company_id, sel_company_level) // 하위 업체 주문
            || isAssignedByJasaDriver(sel_company_id)) // 자사 기사에게 배차된 화물운임오더
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Same as canChangeOrderState minus the driver-company test. A company whose driver holds the
     * order can change its state, but cannot change its details unless another test also matches.
     */
    public boolean canChangeOrderInfo(int sel_company_id, int sel_company_level)
    {
        if(sel_company_id <= 0)
            return false;

        if(isJasaOrder(sel_company_id) // 자사 주문
                || isObtainOrder(sel_company_id) // 해당 업체에서 직접 검색해서 가져온 화물운임오더
                || isSubCompanyOrder(sel_company_id, sel_company_level)) // 하위 업체 주문
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * This is the widest of the three checks. It adds orders obtained under the selected sub
     * company and every order with no driver yet. Example: company 12 at level 1 with driver_id 0
     * passes even when no company field equals 12.
     */
    public boolean canAssignDriver(int sel_company_id, int sel_company_level)
    {
        if(sel_company_id <= 0)
            return false;

        if(isJasaOrder(sel_company_id) // 자사 주문
            || isObtainOrder(sel_company_id) // 해당 업체에서 직접 검색해서 가져온 화물운임오더
            || isSubCompanyOrder(sel_company_id, sel_company_level) // 하위 업체 주문
            || isSubCompanyObtainOrder(sel_company_id, sel_company_level) // 하위 업체에서 검색해서 가져간 화물운임오더
            || driver_id <= 0 // 배차받은 기사가 없는 경우
            || isAssignedByJasaDriver(sel_company_id)) // 이미 자사 기사에게 배차된 화물운임오더의 경우
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /*
    * 해당 업체에 속한 주문인가?
    * */
    public boolean isMyOrder(int _sel_company_id)
    {
        // Rejecting ids of 0 or below also keeps hierarchy fields that were never filled, which
        // default to 0, from matching.
        if(_sel_company_id <= 0) return false;

        boolean	_is_my_order	    = false;

        // Checks the receiving company first, together with its parent and levels 0 to 4.
        if(company_id == _sel_company_id
                || company_company_parent_id                    == _sel_company_id
                || company_company_level_0_id                   == _sel_company_id
        		|| company_company_level_1_id					== _sel_company_id
				|| company_company_level_2_id					== _sel_company_id
				|| company_company_level_3_id					== _sel_company_id
				|| company_company_level_4_id				    == _sel_company_id)
        {
            _is_my_order			    = true;
        }

        // Each later block runs only if nothing has matched yet. The result is the same as one OR
        // over all three groups.
        if(!_is_my_order)
        {
            // Next checks the obtaining company and its levels 1 to 4.
            if(obtain_company_id == _sel_company_id
                    || obtain_company_level_1_id == _sel_company_id
                    || obtain_company_level_2_id == _sel_company_id
                    || obtain_company_level_3_id == _sel_company_id
                    || obtain_company_level_4_id == _sel_company_id)
            {
                _is_my_order = true;
            }
        }

        if(!_is_my_order)
        {
            // Last checks the driver's company and its levels 1 to 4. driver_company_parent_id is
            // not part of this test.
            if(driver_company_id == _sel_company_id
                    || driver_company_level_1_id == _sel_company_id
                    || driver_company_level_2_id == _sel_company_id
                    || driver_company_level_3_id == _sel_company_id
                    || driver_company_level_4_id == _sel_company_id)
            {
                _is_my_order = true;
            }
        }

        return _is_my_order;
    }

    /*
     * 해당 업체가 직접 접수/검색/배차한 주문인가?
     * */
    public boolean isOnlyMyOrder(int _sel_company_id)
    {
        // Narrower than isMyOrder: only the direct receiving, obtaining and driver company ids
        // count, never a parent or level id. Example: an order whose company_company_level_1_id is
        // 12 but whose company_id is 30 gives isMyOrder(12) true and isOnlyMyOrder(12) false.
        if(_sel_company_id <= 0) return false;

        boolean	_is_my_order	    = false;

        if(company_id == _sel_company_id)
        {
            _is_my_order			    = true;
        }

        if(!_is_my_order)
        {
            if(obtain_company_id == _sel_company_id)
            {
                _is_my_order = true;
            }
        }

        if(!_is_my_order)
        {
            if(driver_company_id == _sel_company_id)
            {
                _is_my_order = true;
            }
        }

        return _is_my_order;
    }


    /**
     * Each call builds a fresh snapshot from the current fields, so call it after setData or
     * changeState to store the latest values. The returned object does not follow later changes to
     * this order.
     */
    public CompanyIds getCompanyIds()
    {
        return new CompanyIds();
    }

    /**
     * Builds a new MainItem from the current fields, like getCompanyIds.
     */
    public MainItem getMainItem()
    {
        return new MainItem();
    }

    /**
     * Builds a new MainItemBody from the current fields, like getCompanyIds.
     */
    public MainItemBody getMainItemBody()
    {
        return new MainItemBody();
    }

/*
* 기다리는 콜(요청/접수)
* */
    public boolean isWaitOrder()
    {
        // Relies on state_cd being 0 to 10, since fromOrdinal throws otherwise. The same holds for
        // every state test below.
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch (state)
        {
            case STATE_1:
            case STATE_2: return true; default: return false;
        }
    }

    /**
     * Only state 2 qualifies, so a state 2 order is both waiting and accepted.
     */
    public boolean isAcceptOrder()
    {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        if(ORDER_STATE.STATE_2	== state) return true; else return false;
    }
/*
 * 부름 콜(배차/배차확인)
 * */
    public boolean isBaechaOrder()
    {
        // States 3 and 4 qualify, and both also count as running.
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch (state)
        {
            case STATE_3: case STATE_4: return true; default: return false;
        }
    }
/*
* 실행중인 콜(STATE_3 ~ STATE_5)
* */
    public boolean isRunningOrder()
    {
        // Adds state 5 to the isBaechaOrder set. A state 5 order (isPickUpOrder) is therefore
        // running but not in isBaechaOrder.
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch (state)
        {
            case STATE_3: case STATE_4: case STATE_5: return true; default: return false;
        }
    }

    /**
     * True only for state 5, which is a subset of isRunningOrder.
     */
    public boolean isPickUpOrder()
    {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch (state)
        {
            case STATE_5: return true; default: return false;
        }
    }
/*
*완료 콜(처리완료)
* */
    public boolean isDoneOrder()
    {
        // True only for state 6.
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        if(ORDER_STATE.STATE_6	== state) return true; else return false;
    }
/*
* 취소 콜(취소)
* */
    public boolean isCancelOrder()
    {
        // True only for state 7.
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        if(ORDER_STATE.STATE_7	== state) return true; else return false;
    }
/*
* 보류 콜
* */
    public boolean isHoldOrder()
    {
        // True only for state 0. States 8, 9 and 10 belong to none of these groups, so every test
        // here returns false for them.
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch (state)
        {
            case STATE_0: return true; default: return false;
        }
    }

    /**
     * Overwrites nearly every field from the packet in one pass, and a null packet leaves the
     * order unchanged. Fields the packet does not supply here, such as shop_cost_memo,
     * driver_locate_crypt_x and driver_locate_crypt_y, reg_user_login_id and
     * driver_company_state_cd, keep their previous values.
     */
    public void setData(ProtocolCompanyUserApp.PK_ORDER_ADD _packet)
    {
        if(_packet == null) return;

        order_id                 = _packet.m_order_id;
        order_biz_date           = _packet.m_order_biz_date;
        order_num                = _packet.m_order_num;
        order_type_cd            = _packet.m_order_type_cd;
        bind_order_id            = _packet.m_bind_order_id;
        call_datetime_ticks      = _packet.m_call_datetime_ticks;
        caller_id                = _packet.m_caller_id;
        company_id               = _packet.m_company_id;
        company_name             = _packet.m_company_name;

        company_company_level_0_id         	= _packet.m_company_company_level_0_id;

        company_company_level_1_id         	= _packet.m_company_company_level_1_id;
        company_company_level_2_id         	= _packet.m_company_company_level_2_id;
        company_company_level_3_id         	= _packet.m_company_company_level_3_id;
        company_company_level_4_id         	= _packet.m_company_company_level_4_id;

        company_company_parent_id 	        = _packet.m_company_company_parent_id 	;

        // state_cd is copied without the date stamping that changeState performs, so all date
        // fields come straight from the packet.
        state_cd        = _packet.m_state_cd;

        date_1_ticks             = _packet.m_date_1_ticks;
        date_2_ticks             = _packet.m_date_2_ticks;
        date_3_ticks             = _packet.m_date_3_ticks;
        date_4_ticks             = _packet.m_date_4_ticks;
        date_5_ticks             = _packet.m_date_5_ticks;
        date_6_ticks             = _packet.m_date_6_ticks;
        date_7_ticks             = _packet.m_date_7_ticks;

        extra_flag               = _packet.m_extra_flag;
        extern_code              = _packet.m_extern_code;

        dpt_locate_crypt_x       = _packet.m_dpt_locate_crypt_x;
        dpt_locate_crypt_y       = _packet.m_dpt_locate_crypt_y;
        dpt_locate_name          = _packet.m_dpt_locate_name;
        dpt_locate_address       = _packet.m_dpt_locate_address;
        dpt_locate_alternative_address             = _packet.m_dpt_locate_alternative_address;
        dpt_locate_memo          = _packet.m_dpt_locate_memo;

        dpt_person_name          = _packet.m_dpt_person_name;
        dpt_person_tel_num       = _packet.m_dpt_person_tel_num;
        dpt_person_memo          = _packet.m_dpt_person_memo;

        arv_locate_level_0_code         = _packet.m_arv_locate_level_0_code;
        arv_locate_level_1_code         = _packet.m_arv_locate_level_1_code;
        arv_locate_level_2_code         = _packet.m_arv_locate_level_2_code;
        arv_locate_level_3_code         = _packet.m_arv_locate_level_3_code;
        arv_locate_crypt_x       = _packet.m_arv_locate_crypt_x;
        arv_locate_crypt_y       = _packet.m_arv_locate_crypt_y;
        arv_locate_name          = _packet.m_arv_locate_name;
        arv_locate_address       = _packet.m_arv_locate_address;
        arv_locate_alternative_address             = _packet.m_arv_locate_alternative_address;
        arv_locate_memo          = _packet.m_arv_locate_memo;

        arv_person_name          = _packet.m_arv_person_name;
        arv_person_tel_num       = _packet.m_arv_person_tel_num;
        arv_person_memo          = _packet.m_arv_person_memo;

        locate_distance          = _packet.m_locate_distance;

        shop_id                  = _packet.m_shop_id;
        shop_name                = _packet.m_shop_name;
        shop_type_cd             = _packet.m_shop_type_cd;
        shop_cost                = _packet.m_shop_cost;
        shop_cost_tax_amount     = _packet.m_shop_cost_tax_amount;
        shop_cost_pay_type_cd    = _packet.m_shop_cost_pay_type_cd;
        shop_cost_pay_step       = _packet.m_shop_cost_pay_step;
        shop_use_point                = _packet.m_shop_use_point;
        shop_cost_company_support_amount        = _packet.m_shop_cost_company_support_amount;
        shop_order_fee           = _packet.m_shop_order_fee;
        shop_request_time        = _packet.m_shop_request_time;
        shop_request_memo        = _packet.m_shop_request_memo;

        customer_id              = _packet.m_customer_id;

        customer_cost            = _packet.m_customer_cost;
        customer_pay_type_cd     = _packet.m_customer_pay_type_cd;


        driver_id                = _packet.m_driver_id;
        driver_name              = _packet.m_driver_name;
        driver_num               = _packet.m_driver_num;

        driver_company_level_1_id    = _packet.m_driver_company_level_1_id;
        driver_company_level_2_id    = _packet.m_driver_company_level_2_id;
        driver_company_level_3_id    = _packet.m_driver_company_level_3_id;
        driver_company_level_4_id    = _packet.m_driver_company_level_4_id;

        driver_company_parent_id    = _packet.m_driver_company_parent_id;

        driver_company_id = _packet.m_driver_company_id;

        driver_order_fee         = _packet.m_driver_order_fee;
        driver_shop_cost_discount_amount= _packet.m_driver_shop_cost_discount_amount;
        driver_order_flag                   = _packet.m_driver_order_flag;
        driver_contact_num          = _packet.m_driver_contact_num;

        driver_device_num           = _packet.m_driver_device_num;

        driver_company_name         = _packet.m_driver_company_name;


        /* 상위 업체의 하위 업체(등록,이동) ID */
        obtain_company_id				    = _packet.m_obtain_company_id;
        obtain_company_name				    = _packet.m_obtain_company_name;

        obtain_company_level_1_id   		= _packet.m_obtain_company_level_1_id;
        obtain_company_level_2_id   		= _packet.m_obtain_company_level_2_id;
        obtain_company_level_3_id   		= _packet.m_obtain_company_level_3_id;
        obtain_company_level_4_id   		= _packet.m_obtain_company_level_4_id;

        upd_datetime_ticks       = _packet.m_upd_datetime_ticks;

        brand_company_id = _packet.m_brand_company_id;
        brand_company_name = _packet.m_brand_company_name;
        extern_data_string	= _packet.m_extern_data_string;

        margin_cost         = _packet.margin_cost;
        margin_vat          = _packet.margin_vat;

        pickup_extra_cost   = _packet.pickup_extra_cost;
        basic_cost          = _packet.basic_cost;
        added_cost          = _packet.added_cost;
        customer_taxfree_cost = _packet.customer_taxfree_cost;
        company_config_flag   = _packet.company_config_flag;
    }

    /**
     * Applies a state change. It replaces the state, the driver and obtaining-company hierarchies,
     * the brand, some cost fields and both flag masks, then stamps the date for the new state.
     * There is no null check, so the packet must be non-null. margin_vat, driver_contact_num and
     * customer_cost are left unchanged.
     */
    public void changeState(ProtocolCompanyUserApp.PK_ORDER_STATE_CHANGE recv_packet)
    {
        // Saved before state_cd is overwritten, because the state 2 case compares against the
        // previous state.
        int old_state_code = state_cd;

        state_cd = recv_packet.m_new_state_cd;

        // The driver is replaced on every change. If the packet carries driver id 0, driver_id
        // becomes 0, and canAssignDriver then passes for any positive company id.
        driver_id = recv_packet.m_new_driver_id;
        driver_name = recv_packet.m_new_driver_name;

        driver_company_level_1_id    = recv_packet.m_driver_company_level_1_id;
        driver_company_level_2_id    = recv_packet.m_driver_company_level_2_id;
        driver_company_level_3_id    = recv_packet.m_driver_company_level_3_id;
        driver_company_level_4_id    = recv_packet.m_driver_company_level_4_id;

        driver_company_parent_id    = recv_packet.m_driver_company_parent_id;
        driver_company_id = recv_packet.m_driver_company_id;

        // The obtaining company's id, levels and name are replaced together, so isMyOrder and the
        // permission checks see the new values as one set.
        obtain_company_id  = recv_packet.m_obtain_company_id;
        obtain_company_level_1_id      = recv_packet.m_obtain_company_level_1_id;
        obtain_company_level_2_id      = recv_packet.m_obtain_company_level_2_id;
        obtain_company_level_3_id      = recv_packet.m_obtain_company_level_3_id;
        obtain_company_level_4_id      = recv_packet.m_obtain_company_level_4_id;

        obtain_company_name            = recv_packet.m_obtain_company_name;
        driver_company_name = recv_packet.m_driver_company_name;

        // upd_datetime_ticks takes the packet's update time, while the state date below uses
        // m_change_datetime_ticks.
        upd_datetime_ticks = recv_packet.m_upd_datetime_ticks;

        brand_company_id = recv_packet.m_brand_company_id;

        brand_company_name = recv_packet.m_brand_company_name;

        shop_request_time = recv_packet.shop_request_time;
        shop_cost = recv_packet.shop_cost;

        order_type_cd   = recv_packet.order_type_cd;

        pickup_extra_cost = recv_packet.pickup_extra_cost;

        margin_cost         = recv_packet.margin_cost;
        basic_cost          = recv_packet.basic_cost;
        added_cost          = recv_packet.added_cost;

        driver_order_flag   = recv_packet.driver_order_flag;
        company_config_flag = recv_packet.company_config_flag;

        // Only the timestamp for the new state is written, and earlier stamps stay. After 1, then
        // 2, then 3, date_1, date_2 and date_3 each hold their own change time. States 0, 8, 9 and
        // 10 stamp nothing.
        switch (state_cd)
        {
            case 1: date_1_ticks = recv_packet.m_change_datetime_ticks; break;

            case  2:
                // The break sits outside the if, so case 2 never falls through into case 3.
                // Example: old state 4 with new state 2 keeps the existing date_2_ticks, while old
                // state 1 with new state 2 writes it.
                if(2 > old_state_code) // 기존 상태가 STATE_2 이상인 경우는 접수 일시를 갱신하지 않는다.
                    date_2_ticks = recv_packet.m_change_datetime_ticks; break;

            case  3: date_3_ticks = recv_packet.m_change_datetime_ticks; break;
            case  4: date_4_ticks = recv_packet.m_change_datetime_ticks; break;
            case  5: date_5_ticks = recv_packet.m_change_datetime_ticks; break;
            case  6: date_6_ticks = recv_packet.m_change_datetime_ticks; break;

            case  7: date_7_ticks = recv_packet.m_change_datetime_ticks; break;
        }
    }

    // 주문 추가 정보 플래그
    public enum EXTRA_FLAG {
        /**
         * Enum view of single extra_flag bits. Bits 2 to 4, 6, 7 and 11 are not used here.
         */
        EXTRA_INFO_FLAG_DELIVERY_PACKAGE_READY  (1),           // 1 << 0
        EXTRA_INFO_FLAG_FOOD_AFTER_ASSIGN       (1 << 1),           // 1 << 1

        EXTRA_INFO_FLAG_IS_NEED_COMPLETE_PHOTO          (1 << 5),

        EXTRA_INFO_FLAG_RESPONSIBILITY_CALL         (1 << 8),           // 책임잇는 콜(0x100)
        EXTRA_INFO_FLAG_SELF_CONTROL_CALL           (1 << 9),           // 자가 통제형 콜(0x200)
        EXTRA_INFO_FLAG_NOT_ALLOW_CANCEL_CALL       (1 << 10),           // 자의적으로 취소할 수 없는 콜(0x400)

        /**
         * 1 << 12 is 4096, the highest bit this enum tests.
         */
        EXTRA_INFO_FLAG_RESPONSE                 (1 << 12);           // 대응 주문

        /**
         * Holds exactly one set bit for every constant.
         */
        public final int flag_bit;

        EXTRA_FLAG(int _flag_bit)
        {
            flag_bit = _flag_bit;
        }
        /**
         * Any set bit gives a positive result, because every flag_bit is below 1 << 31. Example:
         * extra_flag 768 (0x300) is enabled for EXTRA_INFO_FLAG_RESPONSIBILITY_CALL (256) and
         * EXTRA_INFO_FLAG_SELF_CONTROL_CALL (512), but not for
         * EXTRA_INFO_FLAG_NOT_ALLOW_CANCEL_CALL (1024).
         */
        public boolean isEnabled(int _extra_flag) { return (_extra_flag & flag_bit) > 0 ? true : false; }
    }

    public boolean isOrderNeedImage()
    {
        // True when company_config_flag shares any bit with ObjCompanyDetail.ORDER_IMAGE_REQUIRED.
        // setData and changeState both replace company_config_flag, so the answer follows the
        // latest packet.
        return (company_config_flag & ObjCompanyDetail.ORDER_IMAGE_REQUIRED) > 0;
    }
}
