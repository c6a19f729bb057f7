/*
 * Holds the app's shared in-memory state: server responses, the user's current selections, display
 * preferences read from device storage, and the fixed option lists that selection dialogs show.
 * The constructor runs init, which first builds the option lists, the menu and the order-state
 * flags, then the common code table, and last reads saved preferences through AppCore's device
 * accessor, putting defaults in place of unset text size and colour values. Most fields are public
 * and stay null until other code assigns them. The accessor pairs mostly wrap single fields; the
 * exceptions are the one-shot next-screen handoff and the selected-company list, which is created
 * on its first add. Three message queues, each guarded by its own lock, let one thread push
 * message data while another polls it.
 */
package melneren.companyuser.mobileapp.appmain;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.manager.SoundManager;
import melneren.companyuser.mobileapp.object.AddressSearchResult;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.FeeDeductGroup;
import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.companyuser.mobileapp.object.ObjAppWebAddress;
import melneren.companyuser.mobileapp.object.ObjApplicationInfo;
import melneren.companyuser.mobileapp.object.ObjBrandInfo;
import melneren.companyuser.mobileapp.object.ObjCashMisuList;
import melneren.companyuser.mobileapp.object.ObjCashPointList;
import melneren.companyuser.mobileapp.object.ObjCommonCodeList;
import melneren.companyuser.mobileapp.object.ObjCompanyCallState;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjCompanyEasyOrderSetup;
import melneren.companyuser.mobileapp.object.ObjCompanyList;
import melneren.companyuser.mobileapp.object.ObjCompanyOperatingState;
import melneren.companyuser.mobileapp.object.ObjCompanyShopOrderSetup;
import melneren.companyuser.mobileapp.object.ObjCompanyStandardTextList;
import melneren.companyuser.mobileapp.object.ObjCompanyUserList;
import melneren.companyuser.mobileapp.object.ObjDeliveryShopOrderRequestTime;
import melneren.companyuser.mobileapp.object.ObjDriver;
import melneren.companyuser.mobileapp.object.ObjDriverAroundLocateList;
import melneren.companyuser.mobileapp.object.ObjDriverControlList;
import melneren.companyuser.mobileapp.object.ObjDriverEmploymentInsuranceInfo;
import melneren.companyuser.mobileapp.object.ObjDriverList;
import melneren.companyuser.mobileapp.object.ObjDriverLocateGet;
import melneren.companyuser.mobileapp.object.ObjDriverPenaltyList;
import melneren.companyuser.mobileapp.object.ObjJoblogList;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPairList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPairList;
import melneren.companyuser.mobileapp.object.ObjLocate;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjLoginInfoSocketServer;
import melneren.companyuser.mobileapp.object.ObjMenu;
import melneren.companyuser.mobileapp.object.ObjMessageData;
import melneren.companyuser.mobileapp.object.ObjMessageList;
import melneren.companyuser.mobileapp.object.ObjNoticeDetail;
import melneren.companyuser.mobileapp.object.ObjNoticeList;
import melneren.companyuser.mobileapp.object.ObjNoticeReadList;
import melneren.companyuser.mobileapp.object.ObjOneclickLocateList;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCost;
import melneren.companyuser.mobileapp.object.ObjOrderCustomerList;
import melneren.companyuser.mobileapp.object.ObjOrderDetail;
import melneren.companyuser.mobileapp.object.ObjOrderList;
import melneren.companyuser.mobileapp.object.ObjOrderLogList;
import melneren.companyuser.mobileapp.object.ObjOrderReceipt;
import melneren.companyuser.mobileapp.object.ObjOrderShareList;
import melneren.companyuser.mobileapp.object.ObjOrderStateChange;
import melneren.companyuser.mobileapp.object.ObjPastOrderList;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRecvErrorMsg;
import melneren.companyuser.mobileapp.object.ObjRecvMsg;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjSMSList;
import melneren.companyuser.mobileapp.object.ObjSendMsgTarget;
import melneren.companyuser.mobileapp.object.ObjShopDetail;
import melneren.companyuser.mobileapp.object.ObjShopDetailVanList;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeMonthlyList;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeSetting;
import melneren.companyuser.mobileapp.object.ObjShopOrderRegistrationSetting;
import melneren.companyuser.mobileapp.object.ObjShopPaymentVanRequest;
import melneren.companyuser.mobileapp.object.ObjShopRunningOption;
import melneren.companyuser.mobileapp.object.ObjShopSearchList;
import melneren.companyuser.mobileapp.object.ObjShopTelList;
import melneren.companyuser.mobileapp.object.ObjShopVanList;
import melneren.companyuser.mobileapp.object.ObjSystemMessageToClient;
import melneren.companyuser.mobileapp.object.ObjTermsList;
import melneren.companyuser.mobileapp.object.ObjTimeoutValues;
import melneren.companyuser.mobileapp.object.ObjVAccountKICC;
import melneren.companyuser.mobileapp.object.ObjVAccountNewAssignInfo;
import melneren.companyuser.mobileapp.object.ObjVAccountResult;
import melneren.companyuser.mobileapp.object.ObjVAccountWelcome;
import melneren.companyuser.mobileapp.object.ObjVanShopLoad;
import melneren.companyuser.mobileapp.object.ObtainShop;
import melneren.companyuser.mobileapp.object.OrderPhoto;
import melneren.companyuser.mobileapp.object.OrderShareCompany;
import melneren.companyuser.mobileapp.ui.MainActivity;

/**
 * Outside the three message queues nothing here is synchronized, and almost every field is public.
 * Any caller can replace a field, including ones that methods here read without a null check, such
 * as mRegCompanyList.
 */
public class AppDoc {

    public ObjRecvErrorMsg mErrMsg = null;

    public ObjAppWebAddress mAppWebAddress = null;
    public ObjBrandInfo mBrandInfo = null;
    public ObjApplicationInfo mProgramInfo = null;
    /**
     * getLoginKey reads login_unique_key from this object. While it is null, or its key is null or
     * empty, getLoginKey returns its fixed fallback string.
     */
    public ObjLoginInfoHttp mLoginInfoHttp = null;
    public ObjLoginInfoSocketServer mLoginInfoSocket = null;

    /**
     * A shared monitor that no method in this class synchronizes on. It is public and final so
     * that other code working on the received order list can lock on the same object.
     */
    public final Object mLockOrderRecvList = new Object();

    public ObjCommonCodeList mCommoncodeList = null;

    public ObjRegCompanyList  mBrandCompanyList = null;

    /**
     * This is the only company list created when the object is built, so getRegCompanyList reads
     * it without a null check. The other company lists start null.
     */
    public ObjRegCompanyList mRegCompanyList = new ObjRegCompanyList();
    public ObjRegCompanyList mRegisterableCompanyList = null;

    public ObjShopSearchList mShopSearchList = null;    // 목록 갱신용(주문 접수용 선택된 상점이 아님)

    public ObjOrderList mOrderList = null;
    public ObjOrderDetail mOrderDetail = null;

    public ObjNoticeList mNoticeList = null;
    public ObjNoticeReadList mNoticeReadList = null;
    public ObjNoticeDetail mNoticeDetail = null;

    public ObjLocate mLocate = null;
    public ObjDriverList mDriverList = null;
    public ObjDriverList mDriverFindList = null;
    public ObjDriver mDriverObj = null;
    public ObjDriverEmploymentInsuranceInfo mDriverEmploymentInsuranceInfoObj = null;

    /**
     * These are plain Lists of FeeDeductGroup rather than wrapper objects, and both stay null
     * until other code assigns them.
     */
    public List<FeeDeductGroup> mDriverOrderFeeGroupList = null;
    public List<FeeDeductGroup> mDriverOrderDeductGroupList = null;

    public ObjDriverControlList mDriverControlList = null;

    public ObjShopList mShopList = null;
    public ObjShopDetail mShopDetail = null;
    public ObjShopVanList mShopVanList = null;
    public ObjVanShopLoad mVanLoad = null;
    public ObjShopPaymentVanRequest mShopPaymentVanRequest = null;
    public ObjShopOrderRegistrationSetting mShopOrderRegistrationSetting = null;

    public ObjShopManagementFeeSetting mShopManagementFeeSetting = null;
    public ObjShopManagementFeeMonthlyList mShopManagementFeeMonthlyList = null;
    public ObjShopManagementFeeMonthlyList.Item mShopManagementFeeMonthlyItem = null;

    public ObjOrderCustomerList mOrderCustomerList = null;

    public ObjCompanyList mCompanyList = null;
    public ObjCompanyUserList mCompanyUserList = null;
    public ObjKeyStringPairList mCompanyUserAuthLevelList = null;
    public ObjCompanyCallState mCompanyCallState = null;
    public ObjCompanyOperatingState mCompanyOperatingState = null;
    public ObjCompanyDetail mCompanyDetail = null;
    public ObjCompanyShopOrderSetup mCompanyShopOrderSetup = null;
    public ObjCompanyEasyOrderSetup mCompanyEasyOrderSetup = null;

    public ObjDriverAroundLocateList mDriverAroundList = null;

    public AddressSearchResult mMapSearchList = null;   // 주소 검색 결과

    // ======================================================================================
    // 관리중인 대리점의 선택
    // ======================
    public ObjRegCompanyList mOwnCompanyList = null;                           // 관리중인 대리점들


    // ================================================================================
    // 배차조회
    // ============
    private boolean[] mPastOrderShowState = new boolean[ObjPastOrderList.REPORT_STATE.values().length];
    /**
     * The show and hide flags for this report live in the private mPastOrderShowState array, which
     * has one slot per REPORT_STATE value. They are reached only through getReportShowState and
     * setReportShowState.
     */
    public ObjPastOrderList mPastOrderList = null;


    // ================================================================================
    // 오더 공유 설정 목록(상점용)
    // =======================
    public ObjOrderShareList mOrderShareList = null;           // 상점의 대리점에 대한 공유상태
    /**
     * Keys are company ids. isShareCompany looks entries up here and counts a company as shared
     * only when its share_state_cd is above zero.
     */
    public Map<Integer, OrderShareCompany> mCompanyShareList = null;    // 관리중인 대리점에 대한 상점의 공유상태

    // ================================================================================
    // 담당 상점목록(대리점용)
    // =====================
    public Map<Integer, ObtainShop> mObtainShopList = null;


    // ===================================================================================
    // 오더리스트 표시
    // ===============
    private boolean mOrderShowState[] = new boolean[ObjOrder.ORDER_STATE.values().length];


    // ===============================================================================
    // 사고이력 처리 -----------------------------------------------------------------
    public ObjJoblogList mJobLogList = new ObjJoblogList();

    // ===============================================================================
    // 캐시사용내역리스트 -----------------------------------------------------------------
    public ObjKeyStringPairList mCashPointTypeList = null;
    public ObjCashPointList mCashPointList = null;
    public ObjCashMisuList mCashMisuList = null;

    // ===============================================================================
    // 메시지 보내기 명령 처리 ------------------------------------------------------------
    public ObjSendMsgTarget mSendToMsgTarget = null;

    // ===============================================================================
    // 메시지 받기 처리 --------------------------------------------------------------
    // ===================
    private final Object mLockMsgData = new Object();
    /**
     * A FIFO of received message data. LinkedList is not thread-safe, so every access goes through
     * mLockMsgData in pushMsgData, isHaveMsgData and popMsgData.
     */
    private Queue<ObjMessageData> mQueueMsgData = new LinkedList<ObjMessageData>();	// 큐 선언

    /**
     * Separate from the queue above; no method here moves queued items into this field.
     */
    public ObjRecvMsg mRecvMsg = null;
    // ===============================================================================

    // ===============================================================================
    // 시스템메시지 처리 --------------------------------------------------------------
    // ===================
    private final Object mLockSystemMsgData = new Object();
    /**
     * The system-message queue, guarded by mLockSystemMsgData. Unlike the notice-board queue, it
     * has no count or clear method.
     */
    private Queue<ObjMessageData> mQueueSystemMsgData = new LinkedList<ObjMessageData>();	// 큐 선언

    public ObjSystemMessageToClient mSystemMessageToClient = null;
    // ===============================================================================

    // ===============================================================================
    // 게시판메시지 처리 --------------------------------------------------------------
    // ===================
    private final Object mLockNoticeBoardData = new Object();
    /**
     * The notice-board queue, guarded by mLockNoticeBoardData. Besides push, check and pop, it can
     * also be counted and cleared under the same lock.
     */
    private Queue<ObjMessageData> mQueueNoticeBoardData = new LinkedList<ObjMessageData>();	// 큐 선언

    public ObjMessageList mMsgList = null;
    // ===============================================================================


    // ===============================================================================
    // SMS 리스트 ---------------------------------------------------------------
    // ===================
    public ObjSMSList mSMSList = null;
    // ===============================================================================

    public ObjProcedureResult mProcedureResult = null;
    public ObjOrderStateChange mOrderStateChange = null;

    // ===============================================================================
    // 배차의 견적금액 [긴급배차용]------------------------------------------------------------
    // =========================
    public ObjOrderCost mLocateOrderCost = null;

    // ===============================================================================
    // 원클릭 배차용 기사 리스트
    // =====================
    public ObjOneclickLocateList mOneclickLocateList = null;

    // ===============================================================================
    // 배달대행사 배차 요청시간정보
    // =========================
    public ObjDeliveryShopOrderRequestTime mDelivieryShopReqTime = null;

    // ===============================================================================
    // 상점의 결제 VAN 상세정보
    // ======================
    public ObjShopDetailVanList mShopDetailVanList = null;

    // ===============================================================================
    // VAN 가상계좌 [KICC]
    // ===================
    public ObjVAccountKICC mVaccountKicc = null;
    public ObjVAccountNewAssignInfo mVaccountNewAssignInfo = null;
    public ObjVAccountWelcome mVaccountWelcome = null;
    public ObjVAccountResult mVaccountResult = null;

    // ===============================================================================
    // 법위반/과태료 정보
    // ==================
    public ObjDriverPenaltyList mDriverPenaltyList = null;

    // ===============================================================================
    // 주문이력 리스트
    // ==============
    public ObjOrderLogList mOrderLogList = null;

    // ===============================================================================
    // 영수증 정보
    // ===========
    public ObjOrderReceipt mOrderReceiptList = null;

    // ===============================================================================
    // 기사위치 정보현황
    // ================
    public ObjDriverLocateGet mDriverLocateGet = null;

    // ===============================================================================
    // 상점의 가동,배차,미배차 옵션
    // ==========================
    public ObjShopRunningOption mShopRunningOption = null;

    // ===============================================================================
    // 지점가동여부, 전화번호
    // =====================
    public ObjShopTelList mShopTelList = null;

    // ===============================================================================
    // 상호별 기본안내멘트 설정값
    // =========================
    public ObjCompanyStandardTextList mCompanyStandardTextList = null;

    // ===============================================================================
    // 에이전트/클라이언트 자동 로그아웃 타임아웃 초
    // ======================================
    public ObjTimeoutValues mTimeoutValues = null;

    // ===============================================================================
    // 이용 약관 및 개인정보 처리 정책 내용
    // =================================
    public ObjTermsList mTermsList = null;
    // 약관 confirm 결과
    public ObjProcedureResult mTermsResult = null;

    // ===============================================================================
    // 고객앱 테마 선택 리스트
    // =====================
    public ObjKeyObjectPairList mDlgSelListCustomerSkinType = null;

    // ===============================================================================
    // 고객앱 폰트사이즈 선택 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListCustomerTextSize = null;

    // ===============================================================================
    // 오더콜 사운드 선택 리스트
    // =====================
    public ObjKeyObjectPairList mDlgSelListOrderSound = null;

    // ===============================================================================
    // 임시단말 택시비 결제 VAN 선택 리스트
    // ==============================
    public ObjKeyStringPairList mDlgSelListVenSetupFlag = null;

    // ===============================================================================
    // 픽업 대기시간 선택 리스트
    // ======================
    public ObjKeyStringPairList mDlgSelListPickUpRequestTime = null;

    // ===============================================================================
    // 법인카드 관리유형 선택 리스트 [세금관리유형]
    // ============================
    public ObjKeyStringPairList mDlgSelListCompanyTaxManagementType = null;

    // ===============================================================================
    // 즉시 픽업 선택 리스트
    // ==================
    public ObjKeyStringPairList mDlgSelListMinPickUpRequestTime = null;

    // ===============================================================================
    // 상점 미지정 여분 기사 픽업 시간 안내
    // ==========================
    public ObjKeyStringPairList mDlgSelListShopNoticePickUpTime = null;

    // ===============================================================================
    // 최대 동시 배차 건수
    // ==================
    public ObjKeyStringPairList mDlgSelListBindOrderCount = null;

    // ===============================================================================
    // 성별
    // ====
    public ObjKeyStringPairList mDlgSelListGenderType = null;

    // ===============================================================================
    // 주문결제 타입 선택 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListCustomerPayType = null;

    // ===============================================================================
    // 상태표시 유형
    // =============
    public ObjKeyStringPairList mDlgSelListCallStateType = null;

    // ===============================================================================
    // 사용자 상태 구분
    // ===============
    public ObjKeyStringPairList mDlgSelListCompanyUserStateType = null;

    // ===============================================================================
    // 기사 면허구분
    // =============
    public ObjKeyStringPairList mDlgSelListDriverLicenseType = null;

    // ===============================================================================
    // 기사 상태구분
    // =============
    public ObjKeyStringPairList mDlgSelListDriverStateType = null;

    // ===============================================================================
    // 적립금 충전/차감 구분
    // =====================
    public ObjKeyStringPairList mDlgSelListChargeType = null;

    // ===============================================================================
    // 공지사항 타입 구분
    // =================
    public ObjKeyStringPairList mDlgSelListNoticeType = null;

    // ===============================================================================
    // 대리점 관리 구분
    // ================
    public ObjKeyStringPairList mDlgSelListCompanyType = null;

    // ===============================================================================
    // 대리점 수준 구분
    // ================
    public ObjKeyStringPairList mDlgSelListCompanyLevel = null;

    // ===============================================================================
    // 대리점 상태 구분
    // ================
    public ObjKeyStringPairList mDlgSelListCompanyState = null;

    // ===============================================================================
    // 대리점에서 선택한 상점에 주문 처리시 배달대행비 구분 처리
    // ==============================
    public ObjKeyStringPairList mDlgSelListCompanyShopFee = null;

    // ===============================================================================
    // 배달대행비 구분
    // ===============
    public ObjKeyStringPairList mDlgSelListCompanyOrderFee = null;

    // ===============================================================================
    // 상점 가동구분
    // =============
    public ObjKeyStringPairList mDlgSelListShopRunningType = null;

    // ===============================================================================
    // 간편주문 반복 선택 리스트(특정 일)
    // =============================
    public ObjKeyStringPairList mDlgSelListDay = null;

    // ===============================================================================
    // 오더콜 소팅유형 선택 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListOrerSorting = null;

    // ===============================================================================
    // 지도 선택 유형 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListMapType = null;

    // ===============================================================================
    // 주소 표시 유형 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListAddressType = null;

    // ===============================================================================
    // 오더 검색 조건 선택 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListOrderSearchType = null;			// 일반적인 기본사항에 대한 검색조건
    public ObjKeyStringPairList mDlgSelListOrderSearchTypeForHQ = null;		// 본사에서 특정점을 지정하였을 경우 검색조건

    // ===============================================================================
    // 대리점 검색조건 선택 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListCompanySearchType = null;

    // ===============================================================================
    // 지도 검색 유형 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelLisMapOrderSearchType = null;

    // ===============================================================================
    // 배달대행비 구분 적용 주기
    // =======================
    public ObjKeyStringPairList mDlgSelListOrderFeeChargeTypeCd = null;

    // ===============================================================================
    // 상호별 전자결제사 업체
    // =======================
    public ObjKeyStringPairList mDlgSelListPayCompany = null;

    // ===============================================================================
    // 휴대폰 통신사업자 리스트
    // =======================
    public ObjKeyStringPairList mDlgSelListISP = null;

    // ===============================================================================
    // 임시 단말 기사 금액 계산구분 리스트
    // ==============================
    public ObjKeyStringPairList mDlgSelListWorkTypeFlag = null;

    // ===============================================================================
    // 임시 단말 부가세.사대보험 설정구분
    // ==============================
    public ObjKeyStringPairList mDlgSelListInsuranceType = null;

    // ===============================================================================
    // 인증토큰 타임아웃 설정구분
    // ========================
    public ObjKeyStringPairList mDlgSelListTimeoutType = null;

    // ===============================================================================
    // 배달대행비 구분
    // ==============
    public List<ObjKeyStringPair> mDlgSelListFeeType = null;
    /**
     * These three are plain Lists of pairs, not ObjKeyStringPairList, so callers use them directly
     * without calling getList(). initBasicObject fills all three.
     */
    public List<ObjKeyStringPair> mDlgSelListDriverState = null;
    public List<ObjKeyStringPair> mDlgSelListOrderListOpenTime = null;

    /**
     * The value is read from device storage in loadConfigData; 0 is only the value before that
     * read.
     */
    public int mIsWhiteListGone = 0;    // 화이트리스트로 지정 여부

    /**
     * The initial values here and in the fields just below are replaced during construction,
     * because loadConfigData reads each one from device storage.
     */
    public int mSkin = 0;                   // 메인 스킨정보
    public int mMapType = 0;              // 지도 타입 정보

    public int mAddressViewType = 0;           // 주소 표시 유형(0: 구주소, 1: 신주소, 2: 구주소+신주소)
    /**
     * Loaded by loadConfigData through readOrderOption; this class does not interpret it.
     */
    public int mOption = 0;
    /**
     * loadConfigData also turns any stored value of zero or less back into 16. After construction
     * the size is therefore always positive, unless other code assigns the field.
     */
    public int mOrderTextSize = 16;     // 오더 리스트 텍스트 사이즈 (기본값)
    /**
     * These values match the keys of mDlgSelListOrerSorting, where key 0 is the descending
     * reception order and key 1 the ascending one.
     */
    public int mOrderSortingType = 0;   // 오더 리스트 정렬 상태(0/1/2/3)

    /**
     * Filled by loadConfigData through readUpdateAlarmMessage; nothing in this class writes it
     * back.
     */
    public int mUpdateAlarmMessage = 0;

    @ColorInt
    public int mShareOrderColor = 0; // 공유 오더의 색상
    /**
     * Eight slots, one for each index 0 to 7 handled by getDefOrderStateColor. loadConfigData
     * fills every slot from storage and replaces zeros with those defaults.
     */
    @ColorInt
    public int[] mOrderStateColor = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * This field is public, so it can be read or written directly or through getSelLoginCompany
     * and setSelLoginCompany, with the same effect.
     */
    public ObjRegCompanyList.Item mSelLoginCompany = null;

    // 배차조회 대리점 검색조건(전체선택 했을때) 처리용
    public ObjRegCompanyList mSelCompanyList = null;

    /**
     * The selected user can be reached directly or through getSelCompanyUser and
     * setSelCompanyUser. mOwnInfo has no accessor and is only assigned from outside.
     */
    public ObjCompanyUserList.Item mSelCompanyUser = null;
    public ObjCompanyUserList.Item mOwnInfo = null;  // 본인의 유저정보
    /**
     * Wrapped by getSelShopObject and setSelShopObject; it stays null until a shop is chosen.
     */
    public ObjShopList.Item mSelShop = null;

    /**
     * An index into mDlgSelListOrderSound, whose keys run from 0 to 7. It is read from storage in
     * loadConfigData.
     */
    public int mOrderSound = 0;                       // 오더콜 사운드 타입
    public int mOrderTasaSound = 0;                   // 오더콜 타사 배차 사운드 타입

    /**
     * Dirty flags: whoever changes a list sets them, and readers query them through the isHave…
     * methods. No method here resets a flag by itself, so the reader must clear it with the
     * matching setter.
     */
    public boolean mIsCompanyListChange = false;
    public boolean mIsDriverListChange = false;
    public boolean mIsShopListChange = false;
    public boolean mIsShareCompanyStateChange = false;

    /**
     * This flag is private and loaded from storage. isNeedAgreeMemberTerm returns its negation,
     * and setAgreeMemberTerm changes only this in-memory value.
     */
    private boolean mIsAgreeMemberTerm = false;

    /**
     * mMapViewOrder and mTempOrder are public, while mSelDetailOrder is private and used only
     * through getSelDetailOrder and setSelDetailOrder.
     */
    public ObjOrder mMapViewOrder = null;		// 지도 오더검색 시 선택하였던 오더정보
    public ObjOrder mTempOrder = null;
    private ObjOrder mSelDetailOrder = null;

    /**
     * Private; reached only through getSelDupOrder and setSelDupOrder.
     */
    private ObjOrderDetail mSelDupOrder = null; // 재등록시 기존정보 사용하는 용도

    // ===============================================================================
    // 메인으로 가야할 화면정보 처리용
    // ============================
    private MainActivity.SCREEN_MODE mNextScreenMode = MainActivity.SCREEN_MODE.NONE;

    // ===============================================================================
    // S2S 접속 CI
    // ===========
    public String mLoginInKey = null;
    /**
     * setLoginKey writes mLoginInKey on the line above, but getLoginKey does not read that field;
     * it takes its key from mLoginInfoHttp. The encrypt and encode keys each have a plain getter
     * and setter.
     */
    public int mLoginEncryptKey = 0;
    public String mLoginEncodeKey = null;

    /**
     * Created empty here and filled by initBasicObject. The list is cleared before the items are
     * added, so a repeated init does not duplicate entries.
     */
    public ArrayList<ObjMenu> mMenu = new ArrayList<>();

    /**
     * These map lists start empty rather than null, so callers can iterate them without a null
     * check.
     */
    public ArrayList<ObjOrder> mMapOrderList = new ArrayList<>(); // 지도에 표시할 오더 리스트
    public ArrayList<Driver> mMapDriverList = new ArrayList<>(); // 지도에 표시할 기사 리스트
    public ArrayList<ObjShopList.Item> mMapShopList = new ArrayList<>();				// 지도에 표시할 상점 리스트

    // 원격배차 신청 한 오더의 사진 리스트
    public List<OrderPhoto> mOrderPhotoList = null;

    // 원격배차 신청 시 필요한 기사 정보
    public IdentityVerificationInfo mIdentityVerificationInfo = null;
    public IdentityVerificationResult mIdentityVerificationResult = null;

    /**
     * All setup is delegated to init. Because loadConfigData calls
     * AppCore.getInstance().getDevice(), that accessor must already return a working device object
     * when this class is built.
     */
    public AppDoc() {
        init();
    }

    /**
     * The order of steps is fixed: option lists and flags, then common codes, then saved settings.
     * init is public, so calling it again rebuilds the lists and reloads settings. It does not
     * touch server-data fields such as mOrderList or mDriverList, or the current selections.
     */
    public void init() {
        initBasicObject();
        initCommonCode();
        loadConfigData();
    }

    /**
     * Each option list is replaced by a new object rather than emptied. Code that still holds a
     * list from an earlier call keeps seeing the old one.
     */
    public void initBasicObject() {
        {
            // 오더리스트 상태별 표시 기본값: 2~5 상태만 표시
            for (int i = 0; i < mOrderShowState.length; i++) {
                // For example, order-state indices 2, 3, 4 and 5 start visible, while 0, 1 and
                // every index from 6 up start hidden.
                if (2 <= i && 5 >= i) {
                    this.mOrderShowState[i] = true;
                } else {
                    this.mOrderShowState[i] = false;
                }
            }
            // ===============================================================================
            // 배차조회의 상태 표시/숨김 처리
            // ============================
            for (int i = 0; i < mPastOrderShowState.length; i++) {
                // Every report state starts visible, with no exceptions.
                this.mPastOrderShowState[i] = true;
            }
        }

        // ======================
        // 고객앱 테마 / 폰트사이즈 선택 리스트
        mDlgSelListCustomerSkinType = new ObjKeyObjectPairList();
        // Each ObjKeyObjectPair holds a numeric key, a label and an extra value. Key 0 is the
        // default theme, and key 15 carries the string "night" as its extra value.
        mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(0, "기본", ""));
        mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(15, "야간모드", "night"));

        mDlgSelListCustomerTextSize = new ObjKeyStringPairList();
        // Key 0 means the default size; every other key equals its pixel size, so key 14 is shown
        // as "14px".
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(0, "기본"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(12, "12px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(14, "14px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(16, "16px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(18, "18px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(20, "20px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(22, "22px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(24, "24px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(26, "26px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(28, "28px"));

        // ===============================================================================
        // 오더콜 사운드 선택 리스트
        // =================
        mDlgSelListOrderSound = new ObjKeyObjectPairList();
        // Keys 0 to 3 carry a SoundManager sound type. Keys 4 to 7, labelled as silence and as
        // vibrations of 1 to 3 seconds, carry null, so code that reads the object must handle
        // null.
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(0, "콜 소리-1", SoundManager.SOUND_TYPE.Order1));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(1, "콜 소리-2", SoundManager.SOUND_TYPE.Order2));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(2, "콜 소리-3", SoundManager.SOUND_TYPE.Order3));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(3, "콜 소리-4", SoundManager.SOUND_TYPE.Order5));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(4, "소리없음", null));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(5, "진동[1초]", null));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(6, "진동[2초]", null));
        mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(7, "진동[3초]", null));

        // 임시 단말 택시비 결제 VAN 선택 리스트
        // ===============================================================================
        mDlgSelListVenSetupFlag = new ObjKeyStringPairList();
        // The keys of this list start at 1, not 0.
        mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(1, "Koces"));
        mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(2, "Ksnet"));
        mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(3, "Kicc"));

        // ===============================================================================
        if (mMenu != null) {
            // Clearing first keeps the menu at exactly the nine items below, however many times
            // initBasicObject runs.
            mMenu.clear();

            // Each menu id is the ordinal of its MENU_MODE constant, so reordering that enum
            // changes the ids. The order of the add calls sets the order of items in mMenu.
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.COMPANY_LIST.ordinal(),       R.drawable.ic_menu_company,               "대리점관리"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.TASA_CALL_LIST.ordinal(),       R.drawable.ic_menu_tasa_call,               "배차조회"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.COMPANY_USER_LIST.ordinal(), R.drawable.ic_menu_staff,         "사용자관리"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.NOTICE_LIST.ordinal(),        R.drawable.ic_menu_notice,                "공지사항"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.WITHDRAW.ordinal(),           R.drawable.ic_menu_payment_transfer,    "출금요청"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.SET.ordinal(),                 R.drawable.ic_menu_setting,               "환경설정"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.EASY_SET_ORDER.ordinal(),      R.drawable.ic_menu_easy_order,       "오더설정"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.SHARED_SETTING.ordinal(),      R.drawable.ic_shared_setting,      "공유설정"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.EXIT.ordinal(),               R.drawable.ic_menu_exit,                 "종료하기"));
        }

        // The four tax management types use keys 1 to 4.
        mDlgSelListCompanyTaxManagementType = new ObjKeyStringPairList();
        mDlgSelListCompanyTaxManagementType.getList().add(new ObjKeyStringPair(1, "본사"));
        mDlgSelListCompanyTaxManagementType.getList().add(new ObjKeyStringPair(2, "지역"));
        mDlgSelListCompanyTaxManagementType.getList().add(new ObjKeyStringPair(3, "본부"));
        mDlgSelListCompanyTaxManagementType.getList().add(new ObjKeyStringPair(4, "자사"));

        // 픽업요청 시작시간
        mDlgSelListPickUpRequestTime = new ObjKeyStringPairList();
        // Keys are minutes: 0 means immediately, then steps of 5 up to 90, giving 19 entries.
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(0, "즉시"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(5, "5분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(10, "10분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(15, "15분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(20, "20분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(25, "25분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(30, "30분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(35, "35분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(40, "40분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(45, "45분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(50, "50분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(55, "55분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(60, "60분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(65, "65분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(70, "70분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(75, "75분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(80, "80분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(85, "85분 뒤"));
        mDlgSelListPickUpRequestTime.getList().add(new ObjKeyStringPair(90, "90분 뒤"));

        // 즉시 픽업 선택 리스트
        // ================================================================================
        mDlgSelListMinPickUpRequestTime = new ObjKeyStringPairList();
        // The same 5-minute steps as the pickup request list, but without a 0 entry, so the
        // smallest key is 5.
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(5, "5분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(10, "10분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(15, "15분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(20, "20분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(25, "25분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(30, "30분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(35, "35분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(40, "40분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(45, "45분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(50, "50분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(55, "55분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(60, "60분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(65, "65분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(70, "70분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(75, "75분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(80, "80분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(85, "85분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(90, "90분"));

        // 상점 미지정 여분 기사 픽업 시간 안내
        // ================================================================================
        mDlgSelListShopNoticePickUpTime = new ObjKeyStringPairList();
        // Key -1 means none and key 0 means immediately. Keys 5 to 90 go in steps of 5, and the
        // last entry, key 99, is labelled as pickup not possible within 90 minutes.
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(-1, "- 없음 -"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(0, "즉시 픽업 가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(5, "5분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(10, "10분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(15, "15분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(20, "20분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(25, "25분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(30, "30분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(35, "35분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(40, "40분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(45, "45분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(50, "50분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(55, "55분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(60, "60분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(65, "65분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(70, "70분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(75, "75분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(80, "80분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(85, "85분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(90, "90분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(99, "90분이내 픽업불가!"));

        // 최대 동시 배차 건수
        // ========================================================================
        mDlgSelListBindOrderCount = new ObjKeyStringPairList();
        // Each key equals the maximum number of orders it labels, from 1 to 10.
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(1, "1건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(2, "2건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(3, "3건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(4, "4건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(5, "5건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(6, "6건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(7, "7건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(8, "8건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(9, "9건"));
        mDlgSelListBindOrderCount.getList().add(new ObjKeyStringPair(10, "10건"));

        // 성별
        // =========================================================================
        mDlgSelListGenderType = new ObjKeyStringPairList();
        mDlgSelListGenderType.getList().add(new ObjKeyStringPair(1, "남자"));
        mDlgSelListGenderType.getList().add(new ObjKeyStringPair(2, "여자"));

        // 주문결제 구분
        // =========================================================================
        mDlgSelListCustomerPayType = new ObjKeyStringPairList();
        // Keys are CUSTOMER_PAY_TYPE ordinals, and labels come from ObjOrder.getCustPayTypeName.
        // Reordering or renaming that enum changes both the stored keys and the text shown.
        mDlgSelListCustomerPayType.getList().add(new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.CASH.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.CASH)));
        mDlgSelListCustomerPayType.getList().add(new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.CARD.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.CARD)));
        mDlgSelListCustomerPayType.getList().add(new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT)));

        // 상태표시 유형
        // =========================================================================
        mDlgSelListCallStateType = new ObjKeyStringPairList();
        // Keys are STATE_TYPE_CD ordinals, and labels come from
        // ObjCompanyCallState.getStateTypeName.
        mDlgSelListCallStateType.getList().add(new ObjKeyStringPair(ObjCompanyCallState.STATE_TYPE_CD.STATE_1.ordinal(), ObjCompanyCallState.getStateTypeName(ObjCompanyCallState.STATE_TYPE_CD.STATE_1)));
        mDlgSelListCallStateType.getList().add(new ObjKeyStringPair(ObjCompanyCallState.STATE_TYPE_CD.STATE_2.ordinal(), ObjCompanyCallState.getStateTypeName(ObjCompanyCallState.STATE_TYPE_CD.STATE_2)));
        mDlgSelListCallStateType.getList().add(new ObjKeyStringPair(ObjCompanyCallState.STATE_TYPE_CD.STATE_3.ordinal(), ObjCompanyCallState.getStateTypeName(ObjCompanyCallState.STATE_TYPE_CD.STATE_3)));

        // 사용자 상태 구분
        // =========================================================================
        mDlgSelListCompanyUserStateType = new ObjKeyStringPairList();
        // These keys come from STATE_TYPE.getValue(), not from ordinals, so they follow the values
        // the enum declares.
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.WORK.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.WORK)));
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.STOP.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.STOP)));
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.RETIRE.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.RETIRE)));

        // 기사 면허구분
        mDlgSelListDriverLicenseType = new ObjKeyStringPairList();
        // The six license types use keys 0 to 5, in the order they are added.
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(0, "원동기"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(1, "2종소형"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(2, "2종보통"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(3, "1종보통"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(4, "1종대형"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(5, "1종특수"));

        // 기사 상태구분
        // =========================================================================
        mDlgSelListDriverStateType = new ObjKeyStringPairList();
        // Labels are the enum constant names from name(). Keys are set here independently of the
        // enum's ordinals, so the last entry has key 9 rather than 3.
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(0, Driver.ContractState.대기.name()));
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(1, Driver.ContractState.재직.name()));
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(2, Driver.ContractState.휴직.name()));
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(9, Driver.ContractState.퇴직.name()));

        // 임시 단말 기사 금액 계산구분 [WORK_TYPE_FLAG]
        // =========================================================================
        mDlgSelListWorkTypeFlag = new ObjKeyStringPairList();
        // Key -1 is the prompt entry; the three real choices use keys 0 to 2.
        mDlgSelListWorkTypeFlag.getList().add(new ObjKeyStringPair(-1, "선택"));
        mDlgSelListWorkTypeFlag.getList().add(new ObjKeyStringPair(0, "고용보험신고대상자"));
        mDlgSelListWorkTypeFlag.getList().add(new ObjKeyStringPair(1, "신고제외(겸업)"));
        mDlgSelListWorkTypeFlag.getList().add(new ObjKeyStringPair(2, "신고제외(기타)"));

        // 임시 단말 부가세.사대보험 설정구분
        mDlgSelListInsuranceType = new ObjKeyStringPairList();
        // Only two keys, 1 and 9.
        mDlgSelListInsuranceType.getList().add(new ObjKeyStringPair(1, "적용대상"));
        mDlgSelListInsuranceType.getList().add(new ObjKeyStringPair(9, "적용제외"));

        // 배달요금 구분
        // =========================================================================
        mDlgSelListFeeType = new ArrayList<>();
        // Key 0 marks a fixed amount and key 1 a percentage.
        mDlgSelListFeeType.add(new ObjKeyStringPair(0, "원"));
        mDlgSelListFeeType.add(new ObjKeyStringPair(1, "%"));

        // 기사상태 구분
        // =========================================================================
        mDlgSelListDriverState = new ArrayList<>();
        // Key 1 comes before key 0, so the position in the list does not equal the key.
        mDlgSelListDriverState.add(new ObjKeyStringPair(1, "활동"));
        mDlgSelListDriverState.add(new ObjKeyStringPair(0, "마감"));

        // 오더 리스트 - 마감시간 변경 처리
        // =========================================================================
        mDlgSelListOrderListOpenTime = new ArrayList<>();
        // Only hours 0 to 8 are offered, and each key equals its hour.
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(0, "00시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(1, "01시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(2, "02시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(3, "03시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(4, "04시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(5, "05시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(6, "06시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(7, "07시"));
        mDlgSelListOrderListOpenTime.add(new ObjKeyStringPair(8, "08시"));

        // 적립금 충전/차감 구분
        // =========================================================================
        mDlgSelListChargeType = new ObjKeyStringPairList();
        // Key 0 is a charge and key 1 a deduction.
        mDlgSelListChargeType.getList().add(new ObjKeyStringPair(0, "적립금충전"));
        mDlgSelListChargeType.getList().add(new ObjKeyStringPair(1, "적립금차감"));

        // 공지사항 타입 선택
        // =========================================================================
        mDlgSelListNoticeType = new ObjKeyStringPairList();
        // The keys jump from 1 to 9, so the entries cannot be looked up by position.
        mDlgSelListNoticeType.getList().add(new ObjKeyStringPair(0, "정상"));
        mDlgSelListNoticeType.getList().add(new ObjKeyStringPair(1, "임시"));
        mDlgSelListNoticeType.getList().add(new ObjKeyStringPair(9, "삭제"));

        // 대리점 관리 구분
        // =========================================================================
        mDlgSelListCompanyType = new ObjKeyStringPairList();
        // The three company management types use keys 0 to 2.
        mDlgSelListCompanyType.getList().add(new ObjKeyStringPair(0, "일반 대리점"));
        mDlgSelListCompanyType.getList().add(new ObjKeyStringPair(1, "프랜차이즈 대리점"));
        mDlgSelListCompanyType.getList().add(new ObjKeyStringPair(2, "직영 대리점"));

        // 대리점 상태 구분
        // =========================================================================
        mDlgSelListCompanyState = new ObjKeyStringPairList();
        // The three company states use keys 0 to 2.
        mDlgSelListCompanyState.getList().add(new ObjKeyStringPair(0, "대기"));
        mDlgSelListCompanyState.getList().add(new ObjKeyStringPair(1, "운영"));
        mDlgSelListCompanyState.getList().add(new ObjKeyStringPair(2, "정지"));

        // 대리점에서 선택한 상점에 주문 처리시 배달대행비 구분 처리
        // =========================================================================
        mDlgSelListCompanyShopFee = new ObjKeyStringPairList();
        // Key 0 is an amount per order and key 1 a percentage of the delivery fee.
        mDlgSelListCompanyShopFee.getList().add(new ObjKeyStringPair(0, "원(건)"));
        mDlgSelListCompanyShopFee.getList().add(new ObjKeyStringPair(1, "%배달요금"));

        // 배달대행비 구분
        // =========================================================================
        mDlgSelListCompanyOrderFee = new ObjKeyStringPairList();
        // The same 0 and 1 keys as mDlgSelListFeeType, but held in an ObjKeyStringPairList.
        mDlgSelListCompanyOrderFee.getList().add(new ObjKeyStringPair(0, "원"));
        mDlgSelListCompanyOrderFee.getList().add(new ObjKeyStringPair(1, "%"));

        // 상점 가동구분
        // =========================================================================
        mDlgSelListShopRunningType = new ObjKeyStringPairList();
        // The three running types use keys 0 to 2.
        mDlgSelListShopRunningType.getList().add(new ObjKeyStringPair(0, "일반"));
        mDlgSelListShopRunningType.getList().add(new ObjKeyStringPair(1, "로컬B2B Type1"));
        mDlgSelListShopRunningType.getList().add(new ObjKeyStringPair(2, "로컬B2B Type2"));

        // 간편주문 반복 선택 리스트
        // =========================================================================
        mDlgSelListDay = new ObjKeyStringPairList();
        // The keys are the days of the month 1 to 31, and each label is its number with a day
        // suffix.
        mDlgSelListDay.getList().add(new ObjKeyStringPair(1, "1일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(2, "2일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(3, "3일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(4, "4일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(5, "5일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(6, "6일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(7, "7일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(8, "8일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(9, "9일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(10, "10일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(11, "11일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(12, "12일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(13, "13일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(14, "14일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(15, "15일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(16, "16일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(17, "17일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(18, "18일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(19, "19일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(20, "20일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(21, "21일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(22, "22일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(23, "23일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(24, "24일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(25, "25일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(26, "26일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(27, "27일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(28, "28일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(29, "29일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(30, "30일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(31, "31일"));

        // 오더콜 소팅유형 선택 리스트
        // =========================================================================
        mDlgSelListOrerSorting = new ObjKeyStringPairList();
        // Key 1, the ascending reception order, is shown before key 0. Since the keys match
        // mOrderSortingType, look entries up by key, not by position.
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(1, "접수순▲"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(0, "접수순▼"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(2, "상태순▲"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(3, "상태순▼"));

        // 지도 선택 유형 리스트
        // =========================================================================
        mDlgSelListMapType = new ObjKeyStringPairList();
        // Map type keys start at 1, while mMapType holds 0 until loadConfigData reads the stored
        // value.
        mDlgSelListMapType.getList().add(new ObjKeyStringPair(1, "네이버 지도"));
        mDlgSelListMapType.getList().add(new ObjKeyStringPair(2, "카카오 지도"));
        mDlgSelListMapType.getList().add(new ObjKeyStringPair(3, "아이나비 지도(Beta)"));

        // 주소 표시 유형 리스트
        // =========================================================================
        mDlgSelListAddressType = new ObjKeyStringPairList();
        // Keys 0 to 2 match the values documented on mAddressViewType.
        mDlgSelListAddressType.getList().add(new ObjKeyStringPair(0, "구주소"));
        mDlgSelListAddressType.getList().add(new ObjKeyStringPair(1, "신주소"));
        mDlgSelListAddressType.getList().add(new ObjKeyStringPair(2, "구주소 + 신주소"));

        // 오더 검색 조건 선택 리스트
        // =========================================================================
        mDlgSelListOrderSearchType = new ObjKeyStringPairList();
        // The keys are not contiguous (0, 2, 4, 5, 9), so code must match entries by key. Keys 2,
        // 4 and 9 carry the same labels in the head-office list below.
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(0, "전체"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(2, "상점명"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(4, "도착지명"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(5, "기사명"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(9, "주문채널콜번호"));

        // 본사용 오더 검색 조건
        mDlgSelListOrderSearchTypeForHQ = new ObjKeyStringPairList();
        // Entries appear in this display order with keys 1, 11, 2, 33, 4, 5, 7, 77, 9, 99. The
        // keys are neither sorted nor contiguous.
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(1, "오더번호"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(11, "전화번호"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(2, "상점명"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(33, "출발지주소"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(4, "도착지명"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(5, "기사닉네임"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(7, "기사연락처"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(77, "등록자"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(9, "주문채널콜번호"));
        mDlgSelListOrderSearchTypeForHQ.getList().add(new ObjKeyStringPair(99, "브랜드명"));


        // 대리점 검색조건 선택 리스트
        // =========================================================================
        mDlgSelListCompanySearchType = new ObjKeyStringPairList();
        // The three company search fields use keys 0 to 2.
        mDlgSelListCompanySearchType.getList().add(new ObjKeyStringPair(0, "상호명"));
        mDlgSelListCompanySearchType.getList().add(new ObjKeyStringPair(1, "사업자등록번호"));
        mDlgSelListCompanySearchType.getList().add(new ObjKeyStringPair(2, "대표자명"));

        // 지도 검색 유형 리스트
        // =========================================================================
        mDlgSelLisMapOrderSearchType = new ObjKeyStringPairList();
        // These are the same keys and labels as the first three entries of
        // mDlgSelListOrderSearchType: 0, 2 and 4.
        mDlgSelLisMapOrderSearchType.getList().add(new ObjKeyStringPair(0, "전체"));
        mDlgSelLisMapOrderSearchType.getList().add(new ObjKeyStringPair(2, "상점명"));
        mDlgSelLisMapOrderSearchType.getList().add(new ObjKeyStringPair(4, "도착지명"));

        // 배달대행비 구분 적용 주기(월/일)
        // =========================================================================
        mDlgSelListOrderFeeChargeTypeCd = new ObjKeyStringPairList();
        // Key 0 applies the fee monthly and key 1 daily.
        mDlgSelListOrderFeeChargeTypeCd.getList().add(new ObjKeyStringPair(0, "월 기준"));
        mDlgSelListOrderFeeChargeTypeCd.getList().add(new ObjKeyStringPair(1, "일 기준"));

        // 상호별 전자결제사 업체
        // =========================================================================
        mDlgSelListPayCompany = new ObjKeyStringPairList();
        // The three payment company choices use keys 0 to 2.
        mDlgSelListPayCompany.getList().add(new ObjKeyStringPair(0, "다날"));
        mDlgSelListPayCompany.getList().add(new ObjKeyStringPair(1, "KICC"));
        mDlgSelListPayCompany.getList().add(new ObjKeyStringPair(2, "NICE"));

        // 휴대폰 통신사업자 리스트
        // =========================================================================
        mDlgSelListISP = new ObjKeyStringPairList();
        // The four mobile carrier choices use keys 0 to 3.
        mDlgSelListISP.getList().add(new ObjKeyStringPair(0, "KT"));
        mDlgSelListISP.getList().add(new ObjKeyStringPair(1, "SKT"));
        mDlgSelListISP.getList().add(new ObjKeyStringPair(2, "LG"));
        mDlgSelListISP.getList().add(new ObjKeyStringPair(3, "알뜰폰"));

        // 인증토큰 타임아웃 설정구분
        mDlgSelListTimeoutType = new ObjKeyStringPairList();
        // 60 * 10(10분), 60 * 30(30분), 60 * 60(1시간), 60*60*2(2시간), 60*60*4(4시간), 60*60*8(8시간), 60*60*10(10시간)
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 10, "10분"));
        // Keys are in seconds, so 30 minutes is 60 * 30 = 1800 and 10 hours is 60 * 60 * 10 =
        // 36000.
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 30, "30분"));
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 60, "1시간"));
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 60 * 2, "2시간"));
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 60 * 4, "4시간"));
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 60 * 8, "8시간"));
        mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(60 * 60 * 10, "10시간"));


    }

    /**
     * A new table replaces any previous one. Each call passes a group name, a code string and a
     * display label.
     */
    public void initCommonCode() {
        mCommoncodeList = new ObjCommonCodeList();
        // The code strings "0" to "9" match the numeric order state values used elsewhere as
        // indices into the state flag and colour arrays.
        mCommoncodeList.addCommonCode("ORDER_STATE_0", "0", "예약");
        mCommoncodeList.addCommonCode("ORDER_STATE_1", "1", "대기");
        mCommoncodeList.addCommonCode("ORDER_STATE_2", "2", "접수");
        mCommoncodeList.addCommonCode("ORDER_STATE_3", "3", "배차");
        mCommoncodeList.addCommonCode("ORDER_STATE_4", "4", "진행");
        mCommoncodeList.addCommonCode("ORDER_STATE_5", "5", "대기");
        mCommoncodeList.addCommonCode("ORDER_STATE_6", "6", "완료");
        mCommoncodeList.addCommonCode("ORDER_STATE_7", "7", "취소");
        mCommoncodeList.addCommonCode("ORDER_STATE_7", "8", "");
        mCommoncodeList.addCommonCode("ORDER_STATE_7", "9", "문의");
    }

    /**
     * This method is private and called only from init, after the option lists exist. Every value
     * comes from AppCore's device accessor, so the fields' initial values are just placeholders
     * until this runs.
     */
    private void loadConfigData() {
        mIsAgreeMemberTerm = AppCore.getInstance().getDevice().readMemberTermAgree();     //  약관
        mIsWhiteListGone = AppCore.getInstance().getDevice().readWhiteListGone();        // 화이트 리스트 여부

        mSkin = AppCore.getInstance().getDevice().readAppSkin();                        // 테마
        mOption = AppCore.getInstance().getDevice().readOrderOption();                  // 옵션

        mOrderSound = AppCore.getInstance().getDevice().readOrderSound();                   //오더콜 사운드 선택 정보

        mOrderTasaSound = AppCore.getInstance().getDevice().readOrderTasaSound();       //타사 오더콜 사운드 선택 정보

        mOrderTextSize = AppCore.getInstance().getDevice().readTextSize();
        mOrderSortingType = AppCore.getInstance().getDevice().readOrderSorting();
        mMapType = AppCore.getInstance().getDevice().readAppMap();            // 지도 선택 정보
        mAddressViewType = AppCore.getInstance().getDevice().readAddressTypeView();         //주소표시 선택 정보

        mUpdateAlarmMessage = AppCore.getInstance().getDevice().readUpdateAlarmMessage();    // 패치 안내를 다시 받을지 여부

        // A missing or corrupt stored size of zero or less falls back to 16, the same default as
        // the field initializer.
        if (mOrderTextSize <= 0) {
            mOrderTextSize = 16;
        }

        mShareOrderColor = AppCore.getInstance().getDevice().readShareOrderColor();

        // One storage read for each of the eight colour slots, passing the slot index to
        // readOrderStateColor.
        for (int i = 0; i < this.mOrderStateColor.length; i++) {
            this.mOrderStateColor[i] = AppCore.getInstance().getDevice().readOrderStateColor(i);

            // 저장된 색상이 0 이면 기본 색상을 사용한다.
            if (this.mOrderStateColor[i] == 0) {
                // Because 0 means "not saved", a stored colour of 0 (fully transparent black) is
                // never kept and is replaced by the default for that slot.
                this.mOrderStateColor[i] = getDefOrderStateColor(i);
            }
        }
    }

    /**
     * Returns the default colour for state index 0 to 7. Each value is an ARGB int with alpha FF,
     * so all defaults are opaque. Any other index matches no case and returns 0.
     */
    @ColorInt
    private int getDefOrderStateColor(int it_index) {
        int ar_color = 0;

        switch (it_index) {
            case 0:
                // rgb(255, 255, 238)
                ar_color = 0xFFFFFFEE;
                break;
            case 1:
                // rgb(208, 217, 255)
                ar_color = 0xFFD0D9FF;
                break;
            case 2:
                // rgb(179, 229, 252)
                ar_color = 0xFFB3E5FC;
                break;
            case 3:
                // rgb(255, 224, 178)
                ar_color = 0xFFFFE0B2;
                break;
            case 4:
                // rgb(163, 233, 164)
                ar_color = 0xFFA3E9A4;
                break;
            case 5:
                // rgb(129, 212, 250)
                ar_color = 0xFF81D4FA;
                break;
            case 6:
                // rgb(255, 249, 196)
                ar_color = 0xFFFFF9C4;
                break;
            case 7:
                // rgb(249, 189, 187)
                ar_color = 0xFFF9BDBB;
                break;
        }

        return ar_color;
    }

    /**
     * Returns the HTTP login's unique key when one is present. If the login info is missing, or
     * its key is null or empty, it returns a fixed fallback string, so the result is never null or
     * empty.
     */
    public String getLoginKey() {
        return (mLoginInfoHttp == null || mLoginInfoHttp.login_unique_key == null ||
                mLoginInfoHttp.login_unique_key.isEmpty()) ? "melneren" : mLoginInfoHttp.login_unique_key;
    }

    /**
     * Scans the flags and stops at the first hidden state. With the defaults it returns false
     * because index 0 is hidden. An empty flag array would give true.
     */
    public boolean getOrderShowAllState() {
        boolean ar_show_all = true;

        for (int i = 0; i < mOrderShowState.length; i++) {
            if (!mOrderShowState[i]) {
                ar_show_all = false;
                break;
            }
        }

        return ar_show_all;
    }

    /**
     * Works in two passes: it collects the indices of visible states, then copies them into an int
     * array. With the default flags it returns {2, 3, 4, 5}. It returns an empty array, never
     * null, when nothing is visible.
     */
    public int[] getOrderShowState() {
        List<Integer> ar_state = new ArrayList<>();
        for (int i = 0; i < mOrderShowState.length; i++) {
            if (mOrderShowState[i]) {
                ar_state.add(i);
            }
        }

        int[] ar_order_state = new int[ar_state.size()];
        for (int i = 0; i < ar_state.size(); i++) {
            ar_order_state[i] = ar_state.get(i);
        }

        return ar_order_state;
    }

    /**
     * Returns each registered company's company_id in list order, keeping any duplicates. An empty
     * list gives an empty array.
     */
    public int[] getRegCompanyList() {
        List<ObjRegCompanyList.Item> ar_company_list = mRegCompanyList.getList();
        int size = ar_company_list.size();

        int[] arItems = new int[size];

        for (int i = 0; i < size; i++) {
            arItems[i] = ar_company_list.get(i).company_id;

        }

        return arItems;
    }

    // 배차조회 상태 표시 여부
    public boolean getReportShowState(int _state_cd) {
        // Codes at or beyond the array length count as hidden, so an unknown report state never
        // shows.
        if (_state_cd >= mPastOrderShowState.length) {
            return false;
        } else {
            return mPastOrderShowState[_state_cd];
        }
    }

    /**
     * Returns null, not an empty array, when nothing is selected, so callers must check for null.
     * With three selected companies it returns their three ids in selection order.
     */
    public int[] getSelCompanyIds() {
        List<ObjRegCompanyList.Item> ar_company_list = getSelCompanyList();
        if (ar_company_list == null) {
            return null;
        } else {
            int size = ar_company_list.size();
            int[] arSel = new int[size];

            for (int i = 0; i < size; i++) {
                arSel[i] = ar_company_list.get(i).company_id;
            }

            return arSel;
        }
    }

    /**
     * A null holder, a null list and an empty list all return null, so "nothing selected" and
     * "empty selection" look the same to callers.
     */
    public ArrayList<ObjRegCompanyList.Item> getSelCompanyList() {
        if (mSelCompanyList == null) {
            return null;
        } else if (mSelCompanyList.getList() == null) {
            return null;
        } else if (mSelCompanyList.getList().size() <= 0) {
            return null;
        } else {
            return mSelCompanyList.getList();
        }
    }

    //  셋팅된 대리점 댓수
    public int getSelCompanyListSize() {
        // Returns 0 only when the holder is null, for example after clearSelComopanyList;
        // otherwise it returns the list's size.
        if (mSelCompanyList == null) {
            return 0;
        } else {
            return mSelCompanyList.getList().size();
        }
    }

    /**
     * Codes at or beyond the array length are ignored without any error.
     */
    public void setReportShowState(int _state_cd, boolean _is_show) {
        if (_state_cd >= mPastOrderShowState.length) {
            return;
        } else {
            mPastOrderShowState[_state_cd] = _is_show;
        }
    }

    /**
     * Writes one flag of the order list filter; both getOrderShowState overloads and
     * getOrderShowAllState read these flags.
     */
    public void setOrderShowState(int _state_cd, boolean _is_show) {
        if (_state_cd >= mOrderShowState.length) {
            return;
        } else {
            mOrderShowState[_state_cd] = _is_show;
        }
    }

    /**
     * This overload returns one flag, while the no-argument overload returns the indices of all
     * visible states. Codes at or beyond the length count as hidden.
     */
    public boolean getOrderShowState(int _state_cd) {
        if (_state_cd >= mOrderShowState.length) {
            return false;
        } else {
            return mOrderShowState[_state_cd];
        }
    }

    /**
     * 선택 대리점 목록에 추가 (목록이 없으면 새로 만든다)
     */
    public boolean addSelCompanyList(ObjRegCompanyList.Item _obj) {
        // Creates the holder the first time it is needed. Duplicates are not checked, so adding
        // the same company twice lists it twice, and its id appears twice in getSelCompanyIds.
        if (mSelCompanyList == null) {
            mSelCompanyList = new ObjRegCompanyList();
        }

        return mSelCompanyList.getList().add(_obj);
    }

    /**
     * Drops the whole holder instead of emptying it. Until the next addSelCompanyList creates a
     * new one, getSelCompanyList and getSelCompanyIds return null and getSelCompanyListSize
     * returns 0.
     */
    public void clearSelComopanyList() {
        mSelCompanyList = null;
    }

    public String getLoginEncodeKey() {
        return mLoginEncodeKey;
    }

    public void setLoginEncodeKey(String _login_key) {
        mLoginEncodeKey = _login_key;
    }

    public int getLoginEncryptKey() {
        return mLoginEncryptKey;
    }

    public void setLoginEncryptKey(int _login_encrypt_key) {
        mLoginEncryptKey = _login_encrypt_key;
    }

    /**
     * Stores into mLoginInKey only. getLoginKey does not read this value.
     */
    public void setLoginKey(String _login_key) {
        mLoginInKey = _login_key;
    }

    public ObjCompanyUserList.Item getSelCompanyUser() {
        return mSelCompanyUser;
    }

    public void setSelCompanyUser(ObjCompanyUserList.Item _obj) {
        mSelCompanyUser = _obj;
    }

    public ObjOrder getSelDetailOrder() {
        return mSelDetailOrder;
    }

    public void setSelDetailOrder(ObjOrder _order) {
        mSelDetailOrder = _order;
    }

    public ObjOrderDetail getSelDupOrder() {
        return mSelDupOrder;
    }

    public void setSelDupOrder(ObjOrderDetail _order) {
        mSelDupOrder = _order;
    }

    public ObjRegCompanyList.Item getSelLoginCompany() {
        return mSelLoginCompany;
    }

    public void setSelLoginCompany(ObjRegCompanyList.Item _obj) {
        mSelLoginCompany = _obj;
    }

    public ObjShopList.Item getSelShopObject() {
        return mSelShop;
    }

    public void setSelShopObject(ObjShopList.Item _obj) {
        mSelShop = _obj;
    }

    /**
     * Each dirty flag has a getter and a setter and is never reset automatically. A reader that
     * acts on a change should call the matching setter with false.
     */
    public boolean isHaveCompanyListChange() {
        return mIsCompanyListChange;
    }

    public void setCompanyListChange(boolean _isChange) {
        mIsCompanyListChange = _isChange;
    }

    public boolean isHaveDriverListChange() {
        return mIsDriverListChange;
    }

    public void setDriverListChange(boolean _isChange) {
        mIsDriverListChange = _isChange;
    }

    public boolean isHaveShopListChange() {
        return mIsShopListChange;
    }

    public void setShopListChange(boolean _isChange) {
        mIsShopListChange = _isChange;
    }

    public boolean isCompanyShareStateChange() {
        return mIsShareCompanyStateChange;
    }

    public void setShareCompanyStateChange(boolean _isChange) {
        mIsShareCompanyStateChange = _isChange;
    }

    /**
     * Reading the pending mode also resets it to NONE, so each requested screen is delivered only
     * once. A second call right after returns NONE.
     */
    public MainActivity.SCREEN_MODE popNextMainScreenMode() {
        MainActivity.SCREEN_MODE ar_mode = mNextScreenMode;
        mNextScreenMode = MainActivity.SCREEN_MODE.NONE;
        return ar_mode;
    }

    /**
     * Overwrites any mode that has not yet been popped, and pushing NONE cancels a pending
     * request.
     */
    public void pushNextMainScreenMode(MainActivity.SCREEN_MODE _next) {
        mNextScreenMode = _next;
    }

    /**
     * Checks for a pending mode without consuming it, unlike popNextMainScreenMode.
     */
    public boolean isHaveNextMainScreenMode() {
        return (mNextScreenMode != MainActivity.SCREEN_MODE.NONE);
    }

    /**
     * Returns true until an agreement was read from storage or setAgreeMemberTerm(true) is called.
     */
    public boolean isNeedAgreeMemberTerm() {
        return !mIsAgreeMemberTerm;
    }

    /**
     * Changes only the in-memory flag and writes nothing to storage.
     */
    public void setAgreeMemberTerm(boolean _is_agree) {
        mIsAgreeMemberTerm = _is_agree;
    }

    /**
     * 메시지 데이터 큐 처리
     */
    public void pushMsgData(ObjMessageData _msg) {
        // offer on a LinkedList always succeeds and accepts null. The lock is the same one used by
        // isHaveMsgData and popMsgData.
        synchronized (mLockMsgData) {
            mQueueMsgData.offer(_msg);
        }
    }

    /**
     * The result is a snapshot; another consumer may empty the queue before the caller pops, so a
     * null from popMsgData must still be handled.
     */
    public boolean isHaveMsgData() {
        synchronized (mLockMsgData) {
            return (mQueueMsgData.size() > 0);
        }
    }

    public ObjMessageData popMsgData() {
        synchronized (mLockMsgData) {
            // The size check and poll run under one lock, so an empty queue returns null. A null
            // that was pushed also comes back as null, and the two cases cannot be told apart.
            if (mQueueMsgData.size() > 0) {
                return mQueueMsgData.poll();
            }
        }

        return null;
    }

    /**
     * 게시판메시지 데이터 큐 처리
     */
    public void pushNoticeBoardData(ObjMessageData _msg) {
        // Appends at the tail under the notice-board lock, which is shared by every notice-board
        // method.
        synchronized (mLockNoticeBoardData) {
            mQueueNoticeBoardData.offer(_msg);
        }
    }

    /**
     * A snapshot check; popNoticeBoardData still returns null if the queue was emptied in the
     * meantime.
     */
    public boolean isHaveNoticeBoardData() {
        synchronized (mLockNoticeBoardData) {
            return (mQueueNoticeBoardData.size() > 0);
        }
    }

    public ObjMessageData popNoticeBoardData() {
        synchronized (mLockNoticeBoardData) {
            // Removes the oldest entry first; an empty queue returns null.
            if (mQueueNoticeBoardData.size() > 0) {
                return mQueueNoticeBoardData.poll();
            }
        }

        return null;
    }

    public int getNoticeBoardCount() {
        // The count is taken under the lock but can change as soon as the method returns.
        synchronized (mLockNoticeBoardData) {
            return mQueueNoticeBoardData.size();
        }
    }

    public void clearNoticeBoardData() {
        // Discards every pending notice-board entry at once; items pushed afterwards are queued as
        // usual.
        synchronized (mLockNoticeBoardData) {
            mQueueNoticeBoardData.clear();
        }
    }

    /**
     * 시스템메시지 데이터 큐 처리
     */
    public void pushSystemMsgData(ObjMessageData _msg) {
        // Appends at the tail under the system-message lock.
        synchronized (mLockSystemMsgData) {
            mQueueSystemMsgData.offer(_msg);
        }
    }

    /**
     * A snapshot check, just like the other two queues.
     */
    public boolean isHaveSystemMsgData() {
        synchronized (mLockSystemMsgData) {
            return (mQueueSystemMsgData.size() > 0);
        }
    }

    public ObjMessageData popSystemMsgData() {
        synchronized (mLockSystemMsgData) {
            // Removes the oldest system message first; an empty queue returns null.
            if (mQueueSystemMsgData.size() > 0) {
                return mQueueSystemMsgData.poll();
            }
        }

        return null;
    }

    /**
     * A null map counts as no shops. Otherwise only the key's presence matters, and the mapped
     * ObtainShop value is not inspected.
     */
    public boolean isObtainShop(int shop_id) {
        if (mObtainShopList == null) {
            return false;
        } else {
            return mObtainShopList.containsKey(shop_id);
        }
    }

    /**
     * Returns false when the map is null, the key is absent or the stored value is null. For
     * example, an entry with share_state_cd 0 gives false and one with share_state_cd 1 gives
     * true.
     */
    public boolean isShareCompany(int company_id) {
        if (mCompanyShareList == null) {
            return false;
        } else if (!mCompanyShareList.containsKey(company_id)) {
            return false;
        } else {
            OrderShareCompany auth = mCompanyShareList.get(company_id);
            return (auth == null) ? false : (auth.share_state_cd > 0);
        }
    }
}
