/*
 * Maps each constant of the HTTP enum to the two strings a request needs, a method value and a
 * procedure name, and lets an instance hold one such constant together with a body message.
 * getHttpProtocol is static and keeps no state: it builds a new HttpProtocolData on every call and
 * fills it from a single switch. An instance's getProcName() result can therefore be passed to
 * getHttpProtocol to learn the method and procedure that go with the text set through setBodyMsg.
 * Most constants map to getList, getObject or postObject with a non-empty procedure name. The rest
 * put some other request name in method and leave proc_name empty. Instance state is only the two
 * fields behind plain getters and setters, with no required order between the setters and no
 * synchronization.
 */
package melneren.companyuser.mobileapp.protocol;

/**
 * Each instance is a mutable holder. The constant starts as null and the body as an empty string
 * until the setters run, and nothing here checks that the body's content suits the chosen
 * constant.
 */
public class ProtocolHttpRest{
	/** "What" 변수. 프로토콜 번호와 송/수신에 필요한 각종 정보를 알기 위해 사용된다. */
	private HTTP m_proc_name = null;

	/** 전송할 본문 메시지 */
	private String m_body_msg ="";
	
	/**
	 * The constants are only identifiers, and every string an endpoint needs comes from
	 * getHttpProtocol, which switches on the constant itself. Reordering or inserting constants
	 * therefore shifts no mapping, but a new constant without its own case falls to the default
	 * and gets two empty strings.
	 */
	public static enum HTTP
	{
		/**
		 * The case order in getHttpProtocol does not follow the order of these constants further
		 * down, so find a constant's mapping by searching for its name rather than by its
		 * position.
		 */
		WEB_ADDRESS_GET, 
		APPLICATION_INFO_GET, 
		COMPANY_LIST, 
		COMPANY_USER_LIST, 
		COMPANY_USER_OBJ_SAVE, 
		COMPANY_USER_PW_SET, 
		COMPANY_USER_AUTH_LEVEL_LIST, 
		
		COMPANY_USER_LOGIN, 
		COMPAYN_USER_GET_OWN_INFO,
		
		ORDER_LIST, 
		MISSING_ORDER_LIST, 
		TODAY_ORDER_LIST, 
		ORDET_STATE_CHANGE, 
		
		DRIVER_LIST, 
		DRIVER_CONTROL_LIST, 
		DRIVER_FIND_LIST, 
		DRIVER_POINT_AMOUNT, 
		
		SHOP_LIST, 
		SHOP_OBJ_SAVE, 
		SHOP_OBJ_DETAIL, 

		REG_COMPANY_LIST, 
		SHOP_SEARCH_LIST,
		
		ORDER_DELIVERY_COST_GET, 
		ONECLICK_ORDER_DELIVERY_COST_GET, 
		ORDER_DELIVERY_COST_GET_CONFIRM,
		ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM, 
		ONECLICK_LOCATE_LIST, 
		ORDER_OBJ_SAVE, 
		ORDER_OBJ_DETAIL, 
		ORDER_EXTRA_FLAG_SET, 
		ORDER_COST_DETAIL, 
		SHOP_PAYMENT_VAN_COMPANY_LIST, 
		SHOP_PAYMENT_VAN_SETTING_OBJ_LOAD, 
		SHOP_PAYMENT_VAN_SETTING_OBJ_SAVE, 
		
		COMPANY_OPERATING_CALL_STATE_OBJ_LOAD, 
		COMPANY_OPERATING_CALL_STATE_OBJ_SAVE, 
		COMPANY_OPERATING_STATE_OBJ_LOAD, 
		COMPANY_OPERATING_STATE_OBJ_SAVE, 
		
		SEND_MSG_TO_DRIVER, 
		SEND_MSG_TO_SHOP, 
		RECV_FROM_DRIVER_MSG_GET, 
		RECV_FROM_SHOP_MSG_GET, 
		SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD,
		RECVMESSAGE_LIST, 
		
		DRIVER_OBJ_LOAD, 
		DRIVER_OBJ_SAVE, 
		DRIVER_INSURANCE_OBJ_LOAD, 
		DRIVER_INSURANCE_OBJ_SAVE, 
		DRIVER_STATE_CHANGE,
		
		DRIVER_ORDER_FEE_GROUP_LIST,
		DRIVER_ORDER_DEDUCT_GROUP_LIST,
		
		TCM_AUTHORITY_NUMBER_REQUEST, 
		TCM_AUTHORITY_NUMBER_CONFIRM,
		
		DRIVER_CASH_POINT_CHARGE, 
		SHOP_CASH_POINT_CHARGE,
		
		DRIVER_CASH_POINT_MOVE, 
		
		
		COMPANY_SHOP_ORDER_REQ_TIME_GET, 
		COMPANY_SHOP_ORDER_REQ_TIME_SET, 
		SHOP_ORDER_REQ_TIME_GET, 
		SHOP_ORDER_REQ_TIME_SET,
		
		
		CASH_POINT_TYPE_LIST, 
		
		DRIVER_CASH_POINT_LIST, 
		SHOP_CASH_POINT_LIST, 
		COMPANY_CASH_POINT_LIST, 
		
		NOTICEBOARD_LIST, 
		NOTICEBOARD_READ_LIST, 
		
		NOTICEBOARD_OBJ_LOAD, 
		NOTICEBOARD_OBJ_SAVE, 
		NOTICEBOARD_OBJ_READ, 
		
		SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE, 
		
		ORDER_SHARE_LIST, 
		COMPANY_ORDER_SHARE_LIST, 
		COMPANY_ORDER_OBTAIN_SHOP_LIST, 
		CASH_MISU_LIST, 
		
		COMPANY_OBJ_SAVE, 
		COMPANY_OBJ_LOAD, 
		COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD, 
		COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE, 

		COMPANY_STANDARDTEXT_LIST, 
		COMPANY_STANDARDTEXT_OBJ_SAVE,
		COMPANY_STANDARDTEXT_DELETE, 
		COMPANY_STANDARDTEXT_COPY, 
		
		
		COMPANY_EASY_ORDER_SETUP_OBJSAVE, 
		COMPANY_EASY_ORDER_SETUP_OBJLOAD, 
		
		COMPANY_ACCOUNT_INFO,
		COMPANY_WITHDRAW_REQUEST,
		
		DRIVER_PENALTY_LIST,
		
		ORDER_LOG_LIST,
		ORDER_RECEIPT_LIST,
		
		DRIVER_LOCATE_GET,
		
		SHOP_DENY_DRIVER_LIST,
		SHOP_DENY_DRIVER_OBJ_SAVE,
		SHOP_DENY_DRIVER_OBJ_DEL,
		
		SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD,
		SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE,
		SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD,
		SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE,
		
		SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD,
		SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE,
		SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_LOAD,
		SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE,
		SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL,
		SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST,
		
		ORDER_CUSTOMER_LIST,
		
		SHOP_TEL_LIST,
		SHOP_TEL_OBJ_SAVE,
		
		DRIVER_CHANGE_COMPANY,
		SHOP_CHANGE_COMPANY,
		
		PICTURE_SAVE,
		
		MAP_SEARCH_API,
		MAP_SEARCH_LOG,
		
		KICC_VACCOUNT_ASSIGN,
		KICC_VACCOUNT_DELETE,
		
		WELCOME_VACCOUNT_ASSIGN,
		WELCOME_VACCOUNT_DELETE,
		
		VACCOUNT_USER_ASSIGN_LIST,
		
		VACCOUNT_ASSIGN,
		VACCOUNT_DELETE,
		VACCOUNT_OBJ_LOAD,
		
		SMS_CERTIFICATION_GET_TIMEOUT,
		SMS_CERTIFICATION_CHECK_CERTIFICATION,
		SMS_CERTIFICATION_CONFIRM_CERTIFICATION, 
		
		RELOAD_REG_COMPANY_LIST , 
		
		BANK_LIST,
		
		BRAND_COMPANY_LIST, 
		REGISTERABLE_COMPANY_LIST,
		
		NATION_CODE_LIST, 
		STAY_CODE_LIST, 
		
		BIZ_COMPANY_LIST,
		
		REPRESENTATIVE_DRIVER_LIST,
		
		SHOP_VAN_REQUEST_LIST,
		
		ORDER_IMAGE_LIST,
		ORDER_IMAGE_OBJ_SAVE,
		ORDER_IMAGE_OBJ_DEL,
		
		ORDER_SUB_OBJ_SAVE,
		
		IDENTITY_VERIFICATION_REQUEST_INFO_GET,
		IDENTITY_VERIFICATION_RESULT_INFO_GET,
		
		SESSION_TIMEOUT_OBJLOAD,
		SESSION_TIMEOUT_OBJSAVE,
		
		TERMS_LIST,
		
		TERM_AGREE,
		
		DRIVER_ORDER_SETUP_OBJ_SAVE,
		
	}
	
	/** protocol data: HTTP method, procedure name 포함 */
	public static class HttpProtocolData
	{
		/**
		 * Every case of getHttpProtocol sets this to a non-empty value, so an empty string here
		 * means the constant matched no case and fell to the default. Besides getList, getObject
		 * and postObject, it can hold other request names such as "where", "postMapSearch" or
		 * "personalVerification", or a page name ending in .aspx.
		 */
		public String method	= "";
		/**
		 * Non-empty exactly when method is getList, getObject or postObject. Every case that uses
		 * another method value sets this to an empty string, as the WEB_ADDRESS_GET case does
		 * alongside "where".
		 */
		public String proc_name	= "";
	}
	/// 프로토콜 데이터를 가져온다.
	/// @param _what Protocol WHAT 값
	/// @return HttpProtocolData 구조체
	public static HttpProtocolData getHttpProtocol(HTTP _what)
	{
		// A new object is built on every call and its fields are public, so a caller can edit the
		// returned pair without changing what later calls return. Both fields start as empty
		// strings, which is exactly what the default branch leaves behind.
		HttpProtocolData data = new HttpProtocolData();

		// Switching on a null constant throws NullPointerException before any case runs, so the
		// value of an instance whose setProcName was never called cannot be passed straight in.
		// Each case assigns both fields and breaks. Case labels stacked without a body of their
		// own share the assignments of the next case.
		switch(_what)
		{
		// Unlike the procedure-based entries, this one leaves proc_name empty and puts the request
		// name in method.
		case WEB_ADDRESS_GET: // 웹 주소를 구하기 위한 거래
			data.method		= "where";
			data.proc_name	= "";
			break;
		case APPLICATION_INFO_GET: // 응용정보(공지사항/업데이트)에 대한 자료를 가져온다.
			data.method		= "getObject";
			data.proc_name	= "wca_Application_InfoGet2";
			break;
		
		// 0. company login
		case COMPANY_LIST : // 회사 조회
			data.method		= "getList";
			data.proc_name	= "wca_Company_List2";
			break;
			
		case COMPANY_USER_LIST: // 전산조정원 조회
			data.method		= "getList";
			data.proc_name	= "wca_CompanyUser_List";
			break;
		case COMPANY_USER_AUTH_LEVEL_LIST: // 전산조정원 권한 그룹 리스트 조회
			data.method		= "getList";
			data.proc_name	= "wca_CompanyUserAuthorityLevel_List";
			break;		
			
		case COMPANY_USER_OBJ_SAVE: // 전산조정원 등록/갱신
			data.method		= "postObject";
			data.proc_name	= "wca_CompanyUser_ObjSave5";
			break;
			
		case COMPANY_USER_LOGIN: // 전산조정원 로그인
			data.method		= "getObject";
			data.proc_name	= "wca_CompanyUser_Login4";
			break;

		case COMPAYN_USER_GET_OWN_INFO: // 자신 정보 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_CompanyUser_Get_Own_Info";
			break;
		case COMPANY_USER_PW_SET: // 전산조정원 암호 변경
			data.method		= "postObject";
			data.proc_name	= "wca_CompanyUser_PW_Set";
			break;
			
			
		// 1. read order list 			
		case MISSING_ORDER_LIST: // 빠진 순번 주문 리스트를 가져온다.
		// MISSING_ORDER_LIST has no body of its own and falls through into this case. It gets the
		// same getList call on wca_Order_List5, so the returned pair alone cannot tell the two
		// list requests apart.
		case ORDER_LIST: // 주문 리스트 찾기
			data.method		= "getList";
			data.proc_name	= "wca_Order_List5";
			break;
			
		case TODAY_ORDER_LIST: // 오늘 주문 리스트 찾기
			data.method		= "getList";
			data.proc_name	= "wca_Order_List_Today_Find";
			break;
			
		case ORDET_STATE_CHANGE: // 주문의 상태를 변경함 
			// The method value is fixed per entry and does not follow the verb in the constant's
			// name. This state change, like many saves further down, is sent as getObject, while
			// NOTICEBOARD_OBJ_LOAD goes as postObject. Check the case before assuming how a
			// constant is sent.
			data.method		= "getObject";
			data.proc_name	= "wca_Order_StateChange3";
			break;	
		case ORDER_OBJ_SAVE: // 주문 등록 및 변경
			data.method		= "postObject";
			data.proc_name	= "wca_Order_ObjSave5";
			break;
			
		case ORDER_OBJ_DETAIL: // 주문 상세 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_Order_ObjDetail2";
			break;
			
		case ORDER_EXTRA_FLAG_SET: // 주문 부가정보 지정
			data.method		= "getObject";
			data.proc_name	= "wca_Order_ExtraFlagSet";
			break;			
			
		case ORDER_COST_DETAIL: // 주문 비용 상세
			data.method		= "getObject";
			data.proc_name	= "wca_Shop_OrderDeliveryCostDetail";
			break;	
					
		case SHOP_PAYMENT_VAN_COMPANY_LIST: // 사용자참조입금대행사 리스트
			data.method		= "getList";
			data.proc_name	= "wca_ShopPaymentVanCompany_List";
			break;	
		
			
		case COMPANY_OPERATING_CALL_STATE_OBJ_LOAD: // 콜운영 상태 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_CompanyOperatingCallState_ObjLoad";
			break;	
		case COMPANY_OPERATING_CALL_STATE_OBJ_SAVE: // 콜운영 상태 저장
			data.method		= "postObject";
			data.proc_name	= "wca_CompanyOperatingCallState_ObjSave3";
			break;
			
		case COMPANY_OPERATING_STATE_OBJ_LOAD: // 운영 상태 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_CompanyOperatingState_ObjLoad";
			break;	
			
		case COMPANY_OPERATING_STATE_OBJ_SAVE: // 운영 상태 저장
			data.method		= "postObject";
			data.proc_name	= "wca_CompanyOperatingState_ObjSave";
			break;		
			
		case ORDER_DELIVERY_COST_GET_CONFIRM: // 주문 비용 가져오기 (confirm)
		// The confirm constant falls through into the plain cost case, and the one-click pair
		// below does the same. Each pair therefore yields one identical method and procedure, and
		// the lookup result does not say whether a confirm was requested.
		case ORDER_DELIVERY_COST_GET: // 주문 비용 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_Shop_OrderDeliveryCostGet3";
			break;
		case ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM: // 원클릭배차 주문 비용 가져오기 (confirm)
		case ONECLICK_ORDER_DELIVERY_COST_GET: // 원클릭배차 주문 비용 가져오기
			data.method 	= "getObject";
			data.proc_name 	= "wca_Shop_OneclickLocateOrderDeliveryCostGet";
			break;
		case ONECLICK_LOCATE_LIST: // 원클릭배차 위치 리스트
			data.method 	= "getList";
			data.proc_name 	= "wca_Shop_OneclickDeliveryLocateList";
			break;
			
		// 2. message
		case SEND_MSG_TO_DRIVER: // 기사에게 대행사 메시지를 전송한다.
			data.method		= "postObject";
			data.proc_name	= "wca_TalkMessageCompanyToDriver_ObjSave2";
			break;
			
		case SEND_MSG_TO_SHOP: // 대행사 메시지를 매장에 전송한다.
			data.method		= "postObject";
			data.proc_name	= "wca_TalkMessageCompanyToShop_ObjSave2";
			break;
			
		case RECV_FROM_DRIVER_MSG_GET: // 기사로부터의 메시지를 가져온다.
			data.method		= "getObject";
			data.proc_name	= "wca_RecvFromDriverMessageGet";
			break;
			
		case RECV_FROM_SHOP_MSG_GET: // 매장으로부터의 메시지를 가져온다.
			data.method		= "getObject";
			data.proc_name	= "wca_RecvFromShopMessageGet";
			break;
			
		case SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD: // 시스템 메시지를 가져온다.
			data.method		= "getObject";
			data.proc_name	= "wca_SystemMessageToClient_ObjLoad";
			break;
			
		// driver list
		case DRIVER_LIST: // 기사 리스트 가져오기
			data.method		= "getList";
			data.proc_name	= "wca_Driver_List6";
			break;
		case DRIVER_CONTROL_LIST: // 기사관제용 기사 리스트 가져오기
			data.method		= "getList";
			data.proc_name	= "wca_Driver_ControlList4";
			break;
		case DRIVER_FIND_LIST : // 기사 찾기
			data.method		= "getList";
			data.proc_name	= "wca_Driver_SelectList4";
			break;

		case DRIVER_POINT_AMOUNT : // 기사 포인트 현황 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_Driver_PointAmount";
			break;			
			
			
			
			
		// 3. read shop list			
		case SHOP_LIST: // 매장 리스트 가져오기
			data.method		= "getList";
			data.proc_name	= "wca_Shop_List3";
			break;
		case SHOP_OBJ_SAVE: // 매장에 대한 갱신과 등록
			data.method		= "postObject";
			data.proc_name	= "wca_Shop_ObjSave8";
			break;
		case SHOP_OBJ_DETAIL: // 매장 객체 상세 가져오기
			data.method		= "getObject";
			data.proc_name	= "wca_Shop_ObjDetail3";
			break;
			
			
		case SHOP_SEARCH_LIST: // 주문용 매장 찾기
			data.method		= "getList";
			data.proc_name	= "wca_Shop_Search2";
			break;
			
			
		// 4. read company list
		
		case REG_COMPANY_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyUser_RegCompany_List3";
			break;	
			
		case REGISTERABLE_COMPANY_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyUser_RegisterableCompany_List";
			break;				
			
		case BRAND_COMPANY_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyUser_BrandCompany_List";
			break;			
			
		case NOTICEBOARD_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_NoticeBoard_List";
			break;				
			
		case NOTICEBOARD_READ_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_NoticeBoard_ReadList";
			break;				
			
		case NOTICEBOARD_OBJ_LOAD:
			// This load entry uses postObject, while the read and list entries around it use
			// getObject and getList.
			data.method 	= "postObject";
			data.proc_name 	= "wca_NoticeBoard_ObjLoad";
			break;			
		
		case NOTICEBOARD_OBJ_SAVE:
			data.method 	= "postObject";
			data.proc_name 	= "wca_NoticeBoard_ObjSave2";
			break;		
			
		case NOTICEBOARD_OBJ_READ:
			data.method 	= "getObject";
			data.proc_name 	= "wca_NoticeBoard_ObjRead";
			break;				
			
			
			
		case CASH_MISU_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CashMisu_List";
			break;			
			
		case SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE:
			data.method 	= "getObject";
			data.proc_name 	= "wca_ShopPaymentVanRequest_ObjSave";
			break;		
			
			
			
			
			
		// 5. order share
			
		case ORDER_SHARE_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_Order_Share_List";
			break;			
		
		case COMPANY_ORDER_SHARE_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyOrderShare_RecvCompanyList2";
			break;								
		
		case COMPANY_ORDER_OBTAIN_SHOP_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyOrderObtainShop_List";
			break;								
			
			
		case COMPANY_OBJ_SAVE:
			data.method 	= "postObject";
			data.proc_name 	= "wca_Company_ObjSave5";
			break;			
			
		case COMPANY_OBJ_LOAD:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Company_ObjLoad5";
			break;				
			

			
		case COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD:
			data.method 	= "getObject";
			data.proc_name 	= "wca_CompanyShopOrderSetup_ObjLoad";
			break;									
			
		case COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE:
			// A save sent with getObject. The pair returned here carries no marker that the call
			// writes data.
			data.method 	= "getObject";
			data.proc_name 	= "wca_CompanyShopOrderSetup_ObjSave2";
			break;									

			
		case COMPANY_STANDARDTEXT_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyStanardText_List";
			break;										

		case COMPANY_STANDARDTEXT_OBJ_SAVE:
			data.method 	= "getObject";
			data.proc_name 	= "wca_CompanyStanardText_ObjSave";
			break;											
			
			
		case COMPANY_STANDARDTEXT_COPY:
			data.method 	= "getObject";
			data.proc_name 	= "wca_CompanyStanardText_Copy";
			break;											
			
		case COMPANY_STANDARDTEXT_DELETE:
			data.method 	= "getObject";
			data.proc_name 	= "wca_CompanyStanardText_Delete";
			break;											
			
			
			
		case RECVMESSAGE_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_RecvMessageList";
			break;											
			
			
		/////////////////////////////
		///// 기사 정 보 관리 //////
		///////////////////////////
			
		case DRIVER_OBJ_LOAD:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Driver_ObjLoad2";
			break;											
			
		case DRIVER_OBJ_SAVE:
			data.method 	= "postObject";
			data.proc_name 	= "wca_Driver_ObjSave6";
			break;										
			
		case DRIVER_INSURANCE_OBJ_LOAD:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Driver_EmploymentInsuranceInfo_ObjLoad";
			break;												

		case DRIVER_INSURANCE_OBJ_SAVE:
			data.method 	= "postObject";
			data.proc_name 	= "wca_Driver_EmploymentInsuranceInfo_ObjSave";
			break;												
			
			
		case DRIVER_STATE_CHANGE:
			data.method 	= "postObject";
			data.proc_name 	= "wca_Driver_StateChange";
			break;												
			
			
		case DRIVER_ORDER_FEE_GROUP_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_DriverOrderFeeGroup_List";
			break;	
			
		case DRIVER_ORDER_DEDUCT_GROUP_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_DriverDeductGroup_ListWithParent";
			break;				
			
			
			
		case TCM_AUTHORITY_NUMBER_REQUEST:
			data.method 	= "getObject";
			data.proc_name 	= "wca_TcmAuthorityNumber_Request";
			break;												
			
		case TCM_AUTHORITY_NUMBER_CONFIRM:
			data.method 	= "getObject";
			data.proc_name 	= "wca_TcmAuthorityNumber_Confirm";
			break;												
			
			
			

		////////////////////////////////
		///// CASH 및 POINT 관리 //////
		//////////////////////////////
			
		case DRIVER_CASH_POINT_CHARGE:
			data.method 	= "getObject";
			data.proc_name 	= "wca_DriverCashPoint_Charge2";
			break;												
			
		case SHOP_CASH_POINT_CHARGE:
			data.method 	= "getObject";
			data.proc_name 	= "wca_ShopCashPoint_Charge2";
			break;											
			
		case DRIVER_CASH_POINT_MOVE:
			data.method 	= "getObject";
			data.proc_name 	= "wca_DriverCashPoint_Move";
			break;												
			
			
			
		case COMPANY_SHOP_ORDER_REQ_TIME_GET:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Company_ShopOrderRequestTime_Get";
			break;												
			
		case COMPANY_SHOP_ORDER_REQ_TIME_SET:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Company_ShopOrderRequestTime_Set";
			break;												
			
			
		case SHOP_ORDER_REQ_TIME_GET:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Shop_ShopOrderRequestTime_Get";
			break;												
			
		case SHOP_ORDER_REQ_TIME_SET:
			data.method 	= "getObject";
			data.proc_name 	= "wca_Shop_ShopOrderRequestTime_Set";
			break;												
			
			
			
		case CASH_POINT_TYPE_LIST:
			data.method 	= "getList";
			// This constant maps to a general common-code procedure rather than to a cash-point
			// one. The pair carries no filter, so anything that narrows the result to cash-point
			// types lies outside this lookup.
			data.proc_name 	= "wca_CommonCode_Get";
			break;												
			
		case DRIVER_CASH_POINT_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_DriverCashPoint_List2";
			break;												
			
		case SHOP_CASH_POINT_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_ShopCashPoint_List2";
			break;												
			
		case COMPANY_CASH_POINT_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_CompanyCashPoint_List2";
			break;												
			
			
			
			
		case COMPANY_EASY_ORDER_SETUP_OBJSAVE:
			data.method 	= "postObject";
			data.proc_name 	= "wca_CompanyEasyOrderSetup_ObjSave3";
			break;
		case COMPANY_EASY_ORDER_SETUP_OBJLOAD:
			data.method 	= "getObject";
			data.proc_name 	= "wca_CompanyEasyOrderSetup_ObjLoad2";
			break;
			
			
		case COMPANY_ACCOUNT_INFO:
			data.method = "getObject";
			data.proc_name = "wca_CashPointRequest_Info";
			break;  				
		case COMPANY_WITHDRAW_REQUEST:
			data.method = "postObject";
			data.proc_name = "wca_CashPointRequest_ObjSave";
			break;				
			
			
		case DRIVER_PENALTY_LIST:
			data.method = "getList";
			data.proc_name = "wca_DriverPenalty_List";
			break;		
			
		case ORDER_LOG_LIST:
			data.method = "getList";
			data.proc_name = "wca_OrderLog_List";
			break;						
			
		case ORDER_RECEIPT_LIST:
			data.method = "getList";
			data.proc_name = "wca_Order_ReceiptList";
			break;									
			
			
		case DRIVER_LOCATE_GET:
			data.method = "getObject";
			data.proc_name = "wca_Driver_LocateGet";
			break;												
			
			
			
		case SHOP_DENY_DRIVER_LIST:
			data.method = "getList";
			data.proc_name = "wca_ShopDenyDriver_List";
			break;												
			
		case SHOP_DENY_DRIVER_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_ShopDenyDriver_ObjSave";
			break;												
			
		case SHOP_DENY_DRIVER_OBJ_DEL:
			data.method = "getObject";
			data.proc_name = "wca_ShopDenyDriver_ObjDel";
			break;												
		
			
			
		case SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD:
			data.method = "getObject";
			data.proc_name = "wca_Shop_OrderRegistrationSetting_ObjLoad";
			break;												
			
		case SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD:
			data.method = "getObject";
			data.proc_name = "wca_Shop_OrderRegistrationSetting_RunningOption_ObjLoad";
			break;												
		case SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_Shop_OrderRegistrationSetting_RunningOption_ObjSave4";
			break;												
			
			
		case SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_Shop_OrderRegistrationSetting_CallSetup_ObjSave3";
			break;												
			
			
		case SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD:
			data.method = "getObject";
			data.proc_name = "wca_Shop_ManagementFeeSetting_ObjLoad";
			break;												
		case SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_Shop_ManagementFeeSetting_ObjSave3";
			break;																		
		case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_LOAD:
			data.method = "getObject";
			data.proc_name = "wca_ShopManagementFeeMonthly_ObjLoad";
			break;												
		case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_ShopManagementFeeMonthly_ObjSave";
			break;																		
		case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL:
			data.method = "getObject";
			data.proc_name = "wca_ShopManagementFeeMonthly_ObjDel";
			break;																		
		case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST:
			data.method = "getList";
			data.proc_name = "wca_ShopManagementFeeMonthly_List";
			break;																		
			
			
		case ORDER_CUSTOMER_LIST:
			data.method = "getList";
			data.proc_name = "wca_OrderCustomer_list";
			break;								
			
			
		case SHOP_TEL_LIST:
			data.method = "getList";
			data.proc_name = "wca_ShopTel_List";
			break;												
		case SHOP_TEL_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_ShopTel_ObjSave";
			break;												
			
			
		case DRIVER_CHANGE_COMPANY:
			data.method = "getObject";
			data.proc_name = "wca_Driver_ChangeCompany";
			break;												
			
		case SHOP_CHANGE_COMPANY:
			data.method = "getObject";
			data.proc_name = "wca_Shop_ChangeCompany";
			break;												
			
		case PICTURE_SAVE:
			// PICTURE_SAVE carries a page name in method and no procedure. For this entry, method
			// and not proc_name is the only value that identifies the target.
			data.method = "van_req_file_set_app.aspx";
			data.proc_name = "";
			break;												
			
			
			
		case MAP_SEARCH_API:
			// The map search itself uses its own request name and no procedure. Saving the search
			// log goes through the ordinary postObject path with a procedure name, so one map
			// interaction can involve two differently shaped requests.
			data.method = "postMapSearch";
			data.proc_name = "";
			break;
		case MAP_SEARCH_LOG:
			data.method = "postObject";
			data.proc_name = "wca_CompanyUser_AddressLog_Save";
			break;							
			
			
		case KICC_VACCOUNT_ASSIGN:
			// The assign and delete constants here map to one identical page, and so do the two
			// constants of the next pair. Which operation is meant cannot be recovered from the
			// returned pair alone.
			data.method = "easypay_request.aspx";
			data.proc_name = "";
			break;												
			
		case KICC_VACCOUNT_DELETE:
			data.method = "easypay_request.aspx";
			data.proc_name = "";
			break;														
		
		case WELCOME_VACCOUNT_ASSIGN:
			data.method = "welcome_vacc_request.aspx";
			data.proc_name = "";
			break;												
		case WELCOME_VACCOUNT_DELETE:
			data.method = "welcome_vacc_request.aspx";
			data.proc_name = "";
			break;														
			
			
		case VACCOUNT_USER_ASSIGN_LIST:
			data.method = "getList";
			data.proc_name = "wca_VAccount_UserAssignList";
			break;														
			
		case VACCOUNT_ASSIGN:
			// VACCOUNT_ASSIGN and VACCOUNT_OBJ_LOAD use getList even though their names describe a
			// single assignment or object, so they share the list method with the _LIST entries
			// around them.
			data.method = "getList";
			data.proc_name = "wca_VAccount_NewAssignInfo";
			break;														
			
		case VACCOUNT_DELETE:
			data.method = "getObject";
			data.proc_name = "wca_VAccount_ObjDel";
			break;														
			
		case VACCOUNT_OBJ_LOAD:
			data.method = "getList";
			data.proc_name = "wca_VAccount_ObjLoad";
			break;												
			
			
		case SMS_CERTIFICATION_CHECK_CERTIFICATION:
			data.method = "getObject";
			data.proc_name = "wca_CompanyUser_CheckCertification";
			break;												
			
		case SMS_CERTIFICATION_CONFIRM_CERTIFICATION:
			data.method = "getObject";
			data.proc_name = "wca_CompanyUser_ConfirmCertification";
			break;		
			
		case BANK_LIST:
			data.method 	= "getList";
			data.proc_name 	= "wca_Bank_List";
			break;												
			
			
		case NATION_CODE_LIST:
			data.method = "getList";
			data.proc_name = "wca_NationCode_List";
			break;												
			
		case STAY_CODE_LIST:
			data.method = "getList";
			data.proc_name = "wca_StayQualifyCode_List";
			break;		
			
			
			
		case BIZ_COMPANY_LIST:
			data.method = "getList";
			data.proc_name = "wca_BizCompany_List";
			break;												
			
		case REPRESENTATIVE_DRIVER_LIST:
			data.method = "getList";
			data.proc_name = "wca_Representative_Driver_List";
			break;												
										
			
		case SHOP_VAN_REQUEST_LIST:
			data.method = "getList";
			data.proc_name = "wca_ShopPaymentVanSetting_List";
			break;																		
			
			
		case ORDER_IMAGE_LIST:
			data.method = "getList";
			data.proc_name = "wca_OrderImage_List";
			break;		
			
		case ORDER_IMAGE_OBJ_SAVE:
			data.method = "postObject";
			data.proc_name = "wca_OrderImage_ObjSave";
			break;
			
		case ORDER_IMAGE_OBJ_DEL:
			data.method = "postObject";
			data.proc_name = "wca_OrderImage_ObjDel";
			break;
			
			
		case ORDER_SUB_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_Order_SubObjSave";
			break;
			
			
		case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
			// Both identity-verification constants give the same method and an empty procedure.
			// The request step and the result step cannot be told apart by this lookup.
			data.method = "personalVerification";
			data.proc_name = "";
			break;
		case IDENTITY_VERIFICATION_RESULT_INFO_GET:
			data.method = "personalVerification";
			data.proc_name = "";
			break;
			
		case SESSION_TIMEOUT_OBJLOAD:
			data.method = "getObject";
			data.proc_name = "wca_CompanyUser_SessionTimeout_ObjLoad";
			break;
		case SESSION_TIMEOUT_OBJSAVE:
			data.method = "postObject";
			data.proc_name = "wca_CompanyUser_SessionTimeout_ObjSave";
			break;
			
		case TERMS_LIST:
			data.method = "getList";
			data.proc_name = "wca_CompanyUser_Terms_List";
			break;
		case TERM_AGREE:
			data.method = "getObject";
			data.proc_name = "wca_CompanyUser_Terms_Agreement";
			break;
			
		case DRIVER_ORDER_SETUP_OBJ_SAVE:
			data.method = "getObject";
			data.proc_name = "wca_DriverOrderSetup_ObjSave";
			break;
		// Reached only by constants that have no case above. It leaves both fields as the empty
		// strings set at construction, and no exception or log records the miss.
		default:
			break;
		}
		
		// Never null for a non-null argument. An unmapped constant can be detected by an empty
		// method, since every case sets a non-empty one.
		return data;
	} 
	
	/**
	 * Returns whatever was last passed to setBodyMsg, or an empty string if it was never called.
	 * The value is not checked against the stored constant.
	 */
	public String getBodyMsg(){
		return m_body_msg;
	}

	/**
	 * Despite its name, this returns the HTTP constant itself, not a proc_name string; that string
	 * comes from passing this constant to getHttpProtocol. It returns null until setProcName has
	 * run.
	 */
	public HTTP getProcName(){
		return m_proc_name;
	}	

	/**
	 * Stores the reference as given. Passing null replaces the empty-string default, and
	 * getBodyMsg then returns null.
	 */
	public void setBodyMsg(String _msg){
		m_body_msg = _msg;
	}

	/**
	 * Null is accepted here, but a stored null cannot be used with getHttpProtocol, whose switch
	 * throws on null. Setting a constant again simply replaces the previous one.
	 */
	public void setProcName(HTTP _proc){
		m_proc_name = _proc;
	}	

}
