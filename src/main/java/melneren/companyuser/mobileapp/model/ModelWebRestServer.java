/*
 * Sends one REST request per instance on a background thread and stores the decoded reply in the
 * shared application document, the local database or static holders on model and screen classes.
 * doInBackground calls onRequestJsonData, which builds default headers from the login state.
 * reqProjectRetrofitGet then picks a Retrofit call by the protocol's method string and runs it
 * synchronously. The shared callback routes the response: jsonObjectSet stores the data, then
 * recvMessage reports success. Any failure goes to recvFailure, which reports an error message.
 * Both report either through AppCore's controller event or, when a Handler was given, as a Message
 * posted from the UI thread.
 */
package melneren.companyuser.mobileapp.model;

import android.os.AsyncTask;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.event.IdentityVerificationApi;
import melneren.companyuser.mobileapp.object.AddressSearchResult;
import melneren.companyuser.mobileapp.object.Bank;
import melneren.companyuser.mobileapp.object.BizCompany;
import melneren.companyuser.mobileapp.object.CompanyCashInfo;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.FeeDeductGroup;
import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.companyuser.mobileapp.object.NationCode;
import melneren.companyuser.mobileapp.object.ObjAppWebAddress;
import melneren.companyuser.mobileapp.object.ObjApplicationInfo;
import melneren.companyuser.mobileapp.object.ObjCashMisuList;
import melneren.companyuser.mobileapp.object.ObjCashPointList;
import melneren.companyuser.mobileapp.object.ObjCompanyCallState;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjCompanyEasyOrderSetup;
import melneren.companyuser.mobileapp.object.ObjCompanyList;
import melneren.companyuser.mobileapp.object.ObjCompanyOperatingState;
import melneren.companyuser.mobileapp.object.ObjCompanyOrderShareList;
import melneren.companyuser.mobileapp.object.ObjCompanyShopOrderSetup;
import melneren.companyuser.mobileapp.object.ObjCompanyStandardTextList;
import melneren.companyuser.mobileapp.object.ObjCompanyUserList;
import melneren.companyuser.mobileapp.object.ObjDeliveryShopOrderRequestTime;
import melneren.companyuser.mobileapp.object.ObjDriver;
import melneren.companyuser.mobileapp.object.ObjDriverEmploymentInsuranceInfo;
import melneren.companyuser.mobileapp.object.ObjDriverList;
import melneren.companyuser.mobileapp.object.ObjDriverLocateGet;
import melneren.companyuser.mobileapp.object.ObjDriverPenaltyList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPairList;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjMessageList;
import melneren.companyuser.mobileapp.object.ObjNoticeDetail;
import melneren.companyuser.mobileapp.object.ObjNoticeList;
import melneren.companyuser.mobileapp.object.ObjNoticeReadList;
import melneren.companyuser.mobileapp.object.ObjObtainShopList;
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
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRecvMsg;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopDetail;
import melneren.companyuser.mobileapp.object.ObjShopDetailVanList;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeMonthlyList;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeSetting;
import melneren.companyuser.mobileapp.object.ObjShopOrderRegistrationSetting;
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
import melneren.companyuser.mobileapp.object.ObjVanShopLoad;
import melneren.companyuser.mobileapp.object.ObtainShop;
import melneren.companyuser.mobileapp.object.OrderCostDetail;
import melneren.companyuser.mobileapp.object.OrderPhoto;
import melneren.companyuser.mobileapp.object.OrderShareCompany;
import melneren.companyuser.mobileapp.object.OrderSyncFilter;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest.HTTP;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest.HttpProtocolData;
import melneren.companyuser.mobileapp.tsutility.TsLibraryUtil;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.CompanyDetailActivity;
import melneren.companyuser.mobileapp.ui.CompanyShopOrderSetup;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

import static melneren.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY.WEB_RECV_FAIL;

/**
 * Each instance carries the arguments for a single request and is meant to run once as an
 * AsyncTask. All network and parsing work happens inside doInBackground, and results are reported
 * through either AppCore or the supplied Handler.
 */
public class ModelWebRestServer extends AsyncTask<Void, Void, Void> {
    private final static String TAG = "ModelWebRestServer";
    private AppCore m_app_core = null;
    private HTTP m_protocol = null;
    /**
     * Header values indexed by position. When null, onRequestJsonData builds a four-entry default
     * of app key, procedure name, login key and encode flag.
     */
    private String[] m_header_map = null;
    /**
     * Raw "key=value" strings that makeMapParameterUrl turns into the query or field map.
     */
    private String[] m_url_params = null;
    private JsonObject m_json_object = null;
    /**
     * When null, results go through AppCore.notifyControllerEvent. Otherwise they are delivered as
     * Messages to this handler.
     */
    private Handler m_handler = null;
    /**
     * Raw request body bytes, used only by the upload, address search, account and verification
     * branches of reqProjectRetrofitGet.
     */
    private byte[] m_data = null;
    /**
     * Selects the encoded login key instead of the plain one and sets the fourth default header to
     * "1".
     */
    private boolean m_is_secret = false;
    /**
     * Needed for runOnUiThread and string resources when reporting results, and onRequestJsonData
     * stops without sending if it is null.
     */
    private BaseActivity m_context = null;

    /**
     * Only stores its arguments; nothing is sent until the task is executed, and the AppCore
     * singleton is captured here but re-fetched lazily by getAppCore if null.
     */
    public ModelWebRestServer(BaseActivity context, HTTP protocol, String[] header_map, byte[] data, String[] url_params, JsonObject json_object, boolean is_secret, final Handler _handler) {
        m_context = context;
        m_app_core = AppCore.getInstance();
        m_protocol = protocol;
        m_header_map = header_map;
        m_url_params = url_params;
        m_json_object = json_object;
        m_handler = _handler;
        m_data = data;
        m_is_secret = is_secret;
    }

    /**
     * Guards every write to AppDoc: parsing and notification are skipped once the app is exiting
     * or before the document exists, so late replies are dropped.
     */
    private boolean isCheckApp() {
        if (getAppCore() == null) return false;
        if (getAppCore().isAppExit()) return false;
        if (getAppCore().getAppDoc() == null) return false;
        return true;
    }

    /**
     * Decodes the successful body according to the protocol and overwrites the matching shared
     * field; each reply replaces the previous value rather than merging. Every path returns an
     * empty string, which onResponse reads as success.
     */
    private String jsonObjectSet(HTTP _protocol, Response<JsonObject> _json_object) {
        if (!isCheckApp()) return "";
        // Cleared before parsing so no error text from an earlier request stays visible to the
        // screen that reads this reply.
        getAppCore().getAppDoc().mErrMsg = null;

        // A protocol with no case here leaves the shared state untouched, yet onResponse still
        // reports WEB_RECV_JSON for it.
        switch (_protocol) {
            case WEB_ADDRESS_GET:
                getAppCore().getAppDoc().mAppWebAddress = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjAppWebAddress.class);
                break;
            case APPLICATION_INFO_GET:
                getAppCore().getAppDoc().mProgramInfo = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjApplicationInfo.class);
                break;
            case COMPANY_LIST:
                getAppCore().getAppDoc().mCompanyList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyList.class);
                break;
            case COMPAYN_USER_GET_OWN_INFO:
                getAppCore().getAppDoc().mOwnInfo = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyUserList.Item.class);
                break;
            case COMPANY_USER_LIST:
                getAppCore().getAppDoc().mCompanyUserList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyUserList.class);
                break;
            case COMPANY_USER_AUTH_LEVEL_LIST:
                getAppCore().getAppDoc().mCompanyUserAuthLevelList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjKeyStringPairList.class);
                break;
            case COMPANY_USER_LOGIN:
                getAppCore().getAppDoc().mLoginInfoHttp = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjLoginInfoHttp.class);
                break;
            case ORDER_LIST:
            case MISSING_ORDER_LIST:
            case TODAY_ORDER_LIST:
                // Order lists are paged: setOrderList stores each page in the database and asks
                // AppCore for the next page, so one ORDER_LIST request can chain several.
                setOrderList(_json_object, _protocol);
                break;
            case RECV_FROM_DRIVER_MSG_GET:
            case RECV_FROM_SHOP_MSG_GET:
                getAppCore().getAppDoc().mRecvMsg = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjRecvMsg.class);
                break;
            case ORDER_DELIVERY_COST_GET:
            case ONECLICK_ORDER_DELIVERY_COST_GET:
            case ORDER_DELIVERY_COST_GET_CONFIRM:
            case ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM:
                getAppCore().getAppDoc().mLocateOrderCost = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderCost.class);
                break;
            case ONECLICK_LOCATE_LIST:
                getAppCore().getAppDoc().mOneclickLocateList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOneclickLocateList.class);
                break;
            case NOTICEBOARD_LIST:
                getAppCore().getAppDoc().mNoticeList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjNoticeList.class);
                break;
            case NOTICEBOARD_READ_LIST:
                getAppCore().getAppDoc().mNoticeReadList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjNoticeReadList.class);
                break;
            case NOTICEBOARD_OBJ_LOAD:
                getAppCore().getAppDoc().mNoticeDetail = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjNoticeDetail.class);
                break;
            case RECVMESSAGE_LIST:
                getAppCore().getAppDoc().mMsgList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjMessageList.class);
                break;
            case SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD:
                getAppCore().getAppDoc().mSystemMessageToClient = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjSystemMessageToClient.class);
                break;
            case DRIVER_CONTROL_LIST:
                // The control list is written only to the database, while DRIVER_LIST below also
                // keeps it in AppDoc.
                getAppCore().getDatabase().driverDAO().insert(TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriverList.class).getList());
                break;
            case DRIVER_LIST:
                getAppCore().getAppDoc().mDriverList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriverList.class);
                getAppCore().getDatabase().driverDAO().insert(getAppCore().getAppDoc().mDriverList.getList());
                break;
            case DRIVER_FIND_LIST:
                getAppCore().getAppDoc().mDriverFindList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriverList.class);
                break;
            case DRIVER_OBJ_LOAD:
                getAppCore().getAppDoc().mDriverObj = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriver.class);
                break;
            case DRIVER_INSURANCE_OBJ_LOAD:
                getAppCore().getAppDoc().mDriverEmploymentInsuranceInfoObj = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriverEmploymentInsuranceInfo.class);
                break;
            case DRIVER_POINT_AMOUNT:
                // The point amount reply is parsed as a whole Driver and handed to the companion
                // holder rather than AppDoc.
                Driver.Companion.setResult(TsLibraryUtil.fromJsonSafety(_json_object.body(), Driver.class));
                break;
            case DRIVER_ORDER_FEE_GROUP_LIST:
                // These replies wrap a JSON array under "list". A TypeToken is needed because a
                // generic List type cannot be passed as a plain class literal.
                JsonElement feeGroupElement = _json_object.body().get("list");
                getAppCore().getAppDoc().mDriverOrderFeeGroupList = new Gson().fromJson(feeGroupElement, new TypeToken<List<FeeDeductGroup>>() {
                }.getType());
                break;
            case DRIVER_ORDER_DEDUCT_GROUP_LIST:
                JsonElement deductGroupElement = _json_object.body().get("list");
                getAppCore().getAppDoc().mDriverOrderDeductGroupList = new Gson().fromJson(deductGroupElement, new TypeToken<List<FeeDeductGroup>>() {
                }.getType());
                break;
            case SHOP_LIST:
                getAppCore().getAppDoc().mShopList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopList.class);
                break;
            case SHOP_OBJ_DETAIL:
                getAppCore().getAppDoc().mShopDetail = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopDetail.class);
                break;
            case REG_COMPANY_LIST:
                // Unlike most cases, the registered company list keeps its existing list instance
                // and only swaps its contents. Anything holding a reference to that list, such as
                // an adapter, sees the new items.
                ObjRegCompanyList registered_company_list = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjRegCompanyList.class);

                // Clear-then-add means an empty reply leaves an empty list, not the stale one.
                getAppCore().getAppDoc().mRegCompanyList.getList().clear();
                getAppCore().getAppDoc().mRegCompanyList.getList().addAll(registered_company_list.getList());
                break;
            case BRAND_COMPANY_LIST:
                getAppCore().getAppDoc().mBrandCompanyList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjRegCompanyList.class);
                break;
            case REGISTERABLE_COMPANY_LIST:
                getAppCore().getAppDoc().mRegisterableCompanyList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjRegCompanyList.class);
                break;
            case SHOP_SEARCH_LIST:
                getAppCore().getAppDoc().mShopSearchList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopSearchList.class);
                break;
            case ORDER_OBJ_DETAIL:
                getAppCore().getAppDoc().mOrderDetail = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderDetail.class);
                break;
            case SHOP_PAYMENT_VAN_COMPANY_LIST:
                getAppCore().getAppDoc().mShopVanList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopVanList.class);
                break;
            case SHOP_PAYMENT_VAN_SETTING_OBJ_LOAD:
                getAppCore().getAppDoc().mVanLoad = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjVanShopLoad.class);
                break;
            case COMPANY_OPERATING_CALL_STATE_OBJ_LOAD:
                getAppCore().getAppDoc().mCompanyCallState = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyCallState.class);
                break;
            case COMPANY_OPERATING_STATE_OBJ_LOAD:
                getAppCore().getAppDoc().mCompanyOperatingState = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyOperatingState.class);
                break;
            case COMPANY_OPERATING_CALL_STATE_OBJ_SAVE:
            case COMPANY_OPERATING_STATE_OBJ_SAVE:
            case SHOP_PAYMENT_VAN_SETTING_OBJ_SAVE:
            case SEND_MSG_TO_SHOP:
            case SEND_MSG_TO_DRIVER:
            case ORDER_OBJ_SAVE:
            case ORDER_EXTRA_FLAG_SET:
            case PICTURE_SAVE:
            case SHOP_OBJ_SAVE:
            case COMPANY_USER_OBJ_SAVE:
            case COMPANY_USER_PW_SET:
            case DRIVER_OBJ_SAVE:
            case DRIVER_INSURANCE_OBJ_SAVE:
            case DRIVER_STATE_CHANGE:
            case TCM_AUTHORITY_NUMBER_REQUEST:
            case TCM_AUTHORITY_NUMBER_CONFIRM:
            case DRIVER_CASH_POINT_CHARGE:
            case SHOP_CASH_POINT_CHARGE:
            case DRIVER_CASH_POINT_MOVE:
            case COMPANY_SHOP_ORDER_REQ_TIME_SET:
            case SHOP_ORDER_REQ_TIME_SET:
            case NOTICEBOARD_OBJ_SAVE:
            case SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE:
            case COMPANY_OBJ_SAVE:
            case NOTICEBOARD_OBJ_READ:
            case SHOP_DENY_DRIVER_OBJ_SAVE:
            case SHOP_DENY_DRIVER_OBJ_DEL:
            case COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE:
            case SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE:
            case SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE:
            case SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE:
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE:
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL:
            case SHOP_TEL_OBJ_SAVE:
            case DRIVER_CHANGE_COMPANY:
            case SHOP_CHANGE_COMPANY:
            case COMPANY_STANDARDTEXT_OBJ_SAVE:
            case COMPANY_STANDARDTEXT_DELETE:
            case COMPANY_STANDARDTEXT_COPY:
            case SMS_CERTIFICATION_CONFIRM_CERTIFICATION:
            case COMPANY_EASY_ORDER_SETUP_OBJSAVE:
            case VACCOUNT_DELETE:
            case COMPANY_WITHDRAW_REQUEST://회사 정산 요청 성공여부 받음
            case ORDER_IMAGE_OBJ_SAVE:
            case ORDER_IMAGE_OBJ_DEL:
            case SESSION_TIMEOUT_OBJSAVE:
            case ORDER_SUB_OBJ_SAVE:
            case DRIVER_ORDER_SETUP_OBJ_SAVE:
                // All these save and command procedures share one result slot. A screen must read
                // mProcedureResult before another save reply arrives and overwrites it.
                getAppCore().getAppDoc().mProcedureResult = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjProcedureResult.class);
                break;
            case COMPANY_EASY_ORDER_SETUP_OBJLOAD:
                // This static field is also written by COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD with a
                // different type, so whichever reply came last is what the screen sees.
                CompanyShopOrderSetup.orderSetup = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyEasyOrderSetup.class);
                break;
            case ORDET_STATE_CHANGE:
                getAppCore().getAppDoc().mOrderStateChange = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderStateChange.class);
                break;
            case SHOP_ORDER_REQ_TIME_GET:
            case COMPANY_SHOP_ORDER_REQ_TIME_GET:
                getAppCore().getAppDoc().mDelivieryShopReqTime = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDeliveryShopOrderRequestTime.class);
                break;
            case CASH_POINT_TYPE_LIST:
                getAppCore().getAppDoc().mCashPointTypeList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjKeyStringPairList.class);
                break;
            case DRIVER_CASH_POINT_LIST:
            case SHOP_CASH_POINT_LIST:
            case COMPANY_CASH_POINT_LIST:
                getAppCore().getAppDoc().mCashPointList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCashPointList.class);
                break;
            case ORDER_SHARE_LIST:
                getAppCore().getAppDoc().mOrderShareList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderShareList.class);
                break;
            case COMPANY_ORDER_SHARE_LIST:
                // Share companies are inserted into the database and also indexed by company_id
                // for lookups. A duplicate id keeps the later entry in the map.
                ObjCompanyOrderShareList list = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyOrderShareList.class);
                getAppCore().getDatabase().orderShareCompanyDAO().insert(list.getList());

                Map<Integer, OrderShareCompany> shareCompanyMap = new HashMap<>();
                for (OrderShareCompany company : list.getList()) {
                    shareCompanyMap.put(company.company_id, company);
                }
                getAppCore().getAppDoc().mCompanyShareList = shareCompanyMap;
                break;
            case COMPANY_ORDER_OBTAIN_SHOP_LIST:
                ObjObtainShopList shopList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjObtainShopList.class);

                // Indexed by shop_id. If the reply repeats an id, the last occurrence wins.
                Map<Integer, ObtainShop> obtainShopMap = new HashMap<>();
                for (ObtainShop shop : shopList.getList()) {
                    obtainShopMap.put(shop.shop_id, shop);
                }
                getAppCore().getAppDoc().mObtainShopList = obtainShopMap;
                break;
            case CASH_MISU_LIST:
                getAppCore().getAppDoc().mCashMisuList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCashMisuList.class);
                break;
            case COMPANY_OBJ_LOAD:
                getAppCore().getAppDoc().mCompanyDetail = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyDetail.class);
                break;
            case VACCOUNT_USER_ASSIGN_LIST:
                getAppCore().getAppDoc().mVaccountKicc = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjVAccountKICC.class);
                break;
            case VACCOUNT_ASSIGN:
            case VACCOUNT_OBJ_LOAD:
                getAppCore().getAppDoc().mVaccountNewAssignInfo = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjVAccountNewAssignInfo.class);
                break;
            case KICC_VACCOUNT_ASSIGN:
            case KICC_VACCOUNT_DELETE:
            case WELCOME_VACCOUNT_ASSIGN:
            case WELCOME_VACCOUNT_DELETE:
                getAppCore().getAppDoc().mVaccountResult = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjVAccountResult.class);
                break;
            case DRIVER_PENALTY_LIST:
                getAppCore().getAppDoc().mDriverPenaltyList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriverPenaltyList.class);
                break;
            case ORDER_LOG_LIST:
                getAppCore().getAppDoc().mOrderLogList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderLogList.class);
                break;
            case ORDER_RECEIPT_LIST:
                getAppCore().getAppDoc().mOrderReceiptList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderReceipt.class);
                break;
            case DRIVER_LOCATE_GET:
                getAppCore().getAppDoc().mDriverLocateGet = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjDriverLocateGet.class);
                break;
            case SHOP_DENY_DRIVER_LIST:
                JsonElement shopDenyElement = _json_object.body().get("list");
                // The cast matches the raw type returned by Gson with a TypeToken, and the result
                // goes to a companion holder instead of AppDoc.
                Driver.Companion.setShop_deny_drivers((List<Driver>) new Gson().fromJson(shopDenyElement, new TypeToken<List<Driver>>() {}.getType()));
                break;
            case COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD:
                CompanyShopOrderSetup.orderSetup = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyShopOrderSetup.class);
                break;
            case SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD:
                getAppCore().getAppDoc().mShopOrderRegistrationSetting = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopOrderRegistrationSetting.class);
                break;
            case SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD:
                getAppCore().getAppDoc().mShopManagementFeeSetting = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopManagementFeeSetting.class);
                break;
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_LOAD:
                getAppCore().getAppDoc().mShopManagementFeeMonthlyItem = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopManagementFeeMonthlyList.Item.class);
                break;
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST:
                getAppCore().getAppDoc().mShopManagementFeeMonthlyList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopManagementFeeMonthlyList.class);
                break;
            case ORDER_CUSTOMER_LIST:
                getAppCore().getAppDoc().mOrderCustomerList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderCustomerList.class);
                break;
            case SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD:
                getAppCore().getAppDoc().mShopRunningOption = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopRunningOption.class);
                break;
            case SHOP_TEL_LIST:
                getAppCore().getAppDoc().mShopTelList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopTelList.class);
                break;
            case COMPANY_STANDARDTEXT_LIST:
                getAppCore().getAppDoc().mCompanyStandardTextList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjCompanyStandardTextList.class);
                break;
            case COMPANY_ACCOUNT_INFO:
                // Account info and several lists below go to static fields on their own classes,
                // so any screen reads them without going through AppDoc.
                CompanyCashInfo.response = TsLibraryUtil.fromJsonSafety(_json_object.body(), CompanyCashInfo.class);
                break;
            case BANK_LIST:
                JsonElement bankElement = _json_object.body().get("list");
                Bank.list = new Gson().fromJson(bankElement, new TypeToken<List<Bank>>() {}.getType());
                break;
            case NATION_CODE_LIST:
                JsonElement nationCodeElement = _json_object.body().get("list");
                NationCode.list = new Gson().fromJson(nationCodeElement, new TypeToken<List<NationCode>>() {
                }.getType());
                break;
            case STAY_CODE_LIST:
                JsonElement stayCodeElement = _json_object.body().get("list");
                NationCode.stayCodeList = new Gson().fromJson(stayCodeElement, new TypeToken<List<NationCode>>() {
                }.getType());
                break;
            case ORDER_COST_DETAIL:
                OrderCostDetail.result = TsLibraryUtil.fromJsonSafety(_json_object.body(), OrderCostDetail.class);
                break;
            case SHOP_VAN_REQUEST_LIST:
                getAppCore().getAppDoc().mShopDetailVanList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjShopDetailVanList.class);
                break;
            case BIZ_COMPANY_LIST:
                JsonElement bizElement = _json_object.body().get("list");
                BizCompany.list = new Gson().fromJson(bizElement, new TypeToken<List<BizCompany>>() {}.getType());
                break;
            case REPRESENTATIVE_DRIVER_LIST:
                JsonElement representativeDriverElement = _json_object.body().get("list");
                CompanyDetailActivity.representativeList = new Gson().fromJson(representativeDriverElement, new TypeToken<List<Driver>>() {}.getType());
                break;
            case ORDER_IMAGE_LIST:
                JsonElement orderImageElement = _json_object.body().get("list");
                getAppCore().getAppDoc().mOrderPhotoList = new Gson().fromJson(orderImageElement, new TypeToken<List<OrderPhoto>>() {}.getType());
                break;
            case MAP_SEARCH_API:
                getAppCore().getAppDoc().mMapSearchList = TsLibraryUtil.fromJsonSafety(_json_object.body(), AddressSearchResult.class);
                break;
            case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
                getAppCore().getAppDoc().mIdentityVerificationInfo = TsLibraryUtil.fromJsonSafety(_json_object.body(), IdentityVerificationInfo.class);
                break;
            case IDENTITY_VERIFICATION_RESULT_INFO_GET:
                getAppCore().getAppDoc().mIdentityVerificationResult = TsLibraryUtil.fromJsonSafety(_json_object.body(), IdentityVerificationResult.class);
                break;
            case SESSION_TIMEOUT_OBJLOAD:
                getAppCore().getAppDoc().mTimeoutValues = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjTimeoutValues.class);
                break;
            case TERMS_LIST:
                getAppCore().getAppDoc().mTermsList = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjTermsList.class);
                break;
            case TERM_AGREE:
                // Term agreement has its own result field, so it is not overwritten by the shared
                // mProcedureResult slot used by save procedures.
                getAppCore().getAppDoc().mTermsResult = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjProcedureResult.class);
                break;
        }

        // The empty string is the success marker that onResponse checks with isEmptyString.
        return "";
    }

    /**
     * Splits each "key=value" string at its first '=' and trims both sides, keeping the input
     * order in a LinkedHashMap. For example {"id=12", "name = a=b", "flag"} becomes id→"12",
     * name→"a=b" and flag→"". A null array yields an empty map. Any exception, such as a null
     * element, makes the method return null instead of a map.
     */
    private Map<String, String> makeMapParameterUrl(String... _map_url_params) {
        try {
            Map<String, String> map_url = new LinkedHashMap<>();

            if (_map_url_params != null) {
                int index = -1;
                String map_key = "";
                String map_value = "";

                for (String url_param : _map_url_params) {
                    index = url_param.indexOf('=');

                    // A parameter without '=' is kept as a key with an empty value and logged, not
                    // dropped.
                    if (index == -1) {
                        Log.e(TAG, "makeMapParameterUrl: There is no '='. param will be key and no value set at map. param : " + url_param);

                        map_key = url_param;
                        map_url.put(map_key, "");
                    } else {
                        // Only the first '=' splits, so a value may itself contain '='.
                        map_key = url_param.substring(0, url_param.indexOf('=')).trim();
                        map_value = url_param.substring(url_param.indexOf('=') + 1).trim();

                        // An empty value is logged but still added, so the server receives the key
                        // with no value.
                        if (map_value.equals("")) {
                            Log.e(TAG, "makeMapParameterUrl: There is no value. param : " + url_param);
                        }

                        // A repeated key replaces the earlier value while keeping its original
                        // position in the map.
                        map_url.put(map_key, map_value);
                    }
                }
            }

            return map_url;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the failure text from two string resources, choosing the second by
     * TsUtil.isNetworkUse. It reports WEB_RECV_FAIL through AppCore when there is no handler. With
     * a handler, it posts a Message from the UI thread whose arg1 is 0, unlike recvMessage which
     * puts the protocol ordinal there.
     */
    private void recvFailure(String _msg) {
        ProtocolHttpRest protocolMsg = new ProtocolHttpRest();

        protocolMsg.setProcName(m_protocol);
        protocolMsg.setBodyMsg("");

        if (m_handler == null) {
            if (TsUtil.isNetworkUse(m_context)) {
                // The body text is the same format string filled with one of two network messages,
                // depending on TsUtil.isNetworkUse.
                protocolMsg.setBodyMsg(String.format(m_context.getString(R.string.failed_rect_retro_fit), m_context.getString(R.string.failed_network_not_connect2)));
            } else {
                protocolMsg.setBodyMsg(String.format(m_context.getString(R.string.failed_rect_retro_fit), m_context.getString(R.string.failed_network_not_connect)));
            }
            getAppCore().notifyControllerEvent(WEB_RECV_FAIL, protocolMsg);
        } else {
            // The Message is built and sent from the UI thread because this method runs on the
            // task's background thread.
            m_context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = WEB_RECV_FAIL.ordinal();
                    message.arg1 = 0;
                    if (TsUtil.isNetworkUse(m_context)) {
                        message.obj = String.format(m_context.getString(R.string.failed_rect_retro_fit), m_context.getString(R.string.failed_network_not_connect2));
                    } else {
                        message.obj = String.format(m_context.getString(R.string.failed_rect_retro_fit), m_context.getString(R.string.failed_network_not_connect));
                    }
                    m_handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Reports the outcome of a parsed reply. Nothing is sent when the app is closing or when no
     * notify kind was chosen, as happens when onResponse matches none of its branches.
     */
    private void recvMessage(String _msg, IAppNotify.APP_NOTIFY notify) {
        if (!isCheckApp()) return;
        if (notify == null) return;
        final ProtocolHttpRest protocolMsg = new ProtocolHttpRest();

        protocolMsg.setProcName(m_protocol);
        protocolMsg.setBodyMsg(_msg);

        // Without a handler the protocol message goes to AppCore's controller listeners; with one,
        // only the body text travels.
        if (m_handler == null) {
            getAppCore().notifyControllerEvent(notify, protocolMsg);
        } else if (m_handler != null) {
            m_context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (protocolMsg != null) {
                        Message message = new Message();
                        message.what = notify.ordinal();
                        // Carries the protocol ordinal so a handler serving several requests can
                        // tell which reply arrived, while what holds the notify kind.
                        message.arg1 = m_protocol.ordinal();
                        message.obj = protocolMsg.getBodyMsg();
                        m_handler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Stores one page of orders and drives the next request. Entries rejected by the
     * OrderSyncFilter predicate are removed first, because removeIf is given its negation. An
     * empty page marks the sync server as fully synced and stops the chain. Otherwise the page is
     * written to the database on the DB handler thread, and the next page is requested right away.
     */
    private void setOrderList(Response<JsonObject> _json_object, HTTP protocol) {
        ObjOrderList list = TsLibraryUtil.fromJsonSafety(_json_object.body(), ObjOrderList.class);
        // Negating the filter means removeIf deletes every order the filter does not accept,
        // leaving only the ones to store.
        list.getList().removeIf(OrderSyncFilter.getInstance().negate());

        if (list.getList() == null || list.getList().isEmpty()) {
            if (getAppCore().getSyncServer() != null)
                getAppCore().getSyncServer().setAllSynced(true);
            return;
        }

        final ArrayList<ObjOrder> orders = list.getList();
        // The last order's id is the paging cursor. If the page ends with order 1057, the next
        // ORDER_LIST request asks for orders after 1057, so the server's ordering decides which
        // orders follow.
        final long order_id = orders.get(orders.size() - 1).order_id;

        // Database writes go to AppCore's DB handler rather than this background task. Each order
        // is recorded in the filter only after its insert, and the handler is then notified with
        // the protocol ordinal.
        getAppCore().getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                getAppCore().getDatabase().objOrderDAO().insert(orders);
                orders.forEach(order -> OrderSyncFilter.getInstance().put(order));
                m_handler.sendEmptyMessage(protocol.ordinal());
            }
        });


        // The next page is requested without waiting for the database insert above to finish, so
        // pages may be stored in parallel with fetching.
        if (orders.size() > 0) {
            if (protocol == HTTP.ORDER_LIST) {
                getAppCore().requestOrderList(order_id, m_handler);
            }

            if (protocol == HTTP.MISSING_ORDER_LIST) {
                getAppCore().requestMissingOrderList(order_id, m_handler);
            }

            if (protocol == HTTP.TODAY_ORDER_LIST) {
                // Today's list pages through AppCore's own state, so no order id is passed.
                getAppCore().requestOrderListTodayNext(m_handler);
            }
        } else if (getAppCore().getSyncServer() != null) {
            getAppCore().getSyncServer().setAllSynced(true);
        }
    }

    /**
     * Runs the whole request synchronously, including parsing and notification, and logs how many
     * milliseconds it took under the protocol's name.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        long time = new Date().getTime();
        onRequestJsonData(m_protocol, m_header_map, m_data, m_url_params, m_json_object, m_is_secret, m_handler);
        long _time = new Date().getTime();
        Log.e(TAG, "doInBackground: " + m_protocol.name() + " " + (_time - time) + " milliseconds");
        return null;
    }

    /**
     * Re-fetches the singleton if the field is still null, so callers get null only if
     * AppCore.getInstance returns null.
     */
    public AppCore getAppCore() {
        if (m_app_core == null) {
            m_app_core = AppCore.getInstance();
        }

        return m_app_core;
    }

    /**
     * Stops without sending or notifying when AppCore, AppDoc or the context is missing. It picks
     * the login key by is_secret and supplies the default header array when the caller gave none.
     * A caller passing its own headers must match the index layout that reqProjectRetrofitGet
     * expects for the chosen method.
     */
    public void onRequestJsonData(HTTP _protocol, String[] _header_map, byte[] _data, String[] _url_params, JsonObject _json_obj, boolean is_secret, final Handler _handler) {
        // Pauses the background thread until a debugger finishes attaching, so breakpoints in the
        // request path are hit.
        if (Debug.isDebuggerConnected()) {
            Debug.waitForDebugger();
        }

        AppCore core = getAppCore();

        if (core == null) return;

        AppDoc doc = core.getAppDoc();

        if (doc == null) return;

        if (m_context == null) return;

        boolean login_encode_key_use_flag = is_secret;
        String login_key = is_secret ? doc.getLoginEncodeKey() : doc.getLoginKey();

        ProtocolHttpRest.HttpProtocolData httpProtocolData = ProtocolHttpRest.getHttpProtocol(_protocol);

        // Default headers are {app key, procedure name, login key, "1" or "0"}. For example, a
        // secret request sends the encoded key with flag "1".
        reqProjectRetrofitGet(httpProtocolData, _header_map == null ? new String[]{core.getAppKey(), httpProtocolData.proc_name, login_key, login_encode_key_use_flag ? "1" : "0"} : _header_map, _data, _url_params, _json_obj, _handler);
    }

    /**
     * Chooses the Retrofit call by the protocol's method string and executes it synchronously on
     * this thread. It then invokes the shared callback directly. A method string matching no
     * branch leaves call null and returns without any notification. Any thrown exception, such as
     * a short header array or a number format error, is reported through recvFailure.
     */
    public void reqProjectRetrofitGet(HttpProtocolData _protocolData, String[] _header_map, byte[] _data, String[] _url_params_map, JsonObject _json_obj_map, final Handler _handler) {
        Callback<JsonObject> callback = null;
        Call<JsonObject> call = null;

        try {
            Map<String, String> mapUrlParams = makeMapParameterUrl(_url_params_map);

            // "where" looks up web addresses on a separate server whose base comes from the first
            // header, before the normal server address is known.
            if (_protocolData.method.equals("where")) {
                call = getAppCore().getWebAddressRetroServer(_header_map[0]).getWebAddress(mapUrlParams);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("getObject")) {
                // The four generic methods pass headers 0 to 3 in order, so their header arrays
                // must have at least four entries.
                call = getAppCore().getRetroServer().getObject(_header_map[0], _header_map[1], _header_map[2], _header_map[3], mapUrlParams);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("getList")) {
                call = getAppCore().getRetroServer().getList(_header_map[0], _header_map[1], _header_map[2], _header_map[3], mapUrlParams);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("postObject")) {
                call = getAppCore().getRetroServer().postObject(_header_map[0], _header_map[1], _header_map[2], _header_map[3], mapUrlParams);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("postList")) {
                call = getAppCore().getRetroServer().postList(_header_map[0], _header_map[1], _header_map[2], _header_map[3], mapUrlParams);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("van_req_file_set_app.aspx")) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), _data);
                call = getAppCore().getRetroServer().savePicture(_header_map[0], _header_map[2], requestBody);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("postMapSearch")) {
                // Address search needs exactly five headers. Entries 2 and 3 are parsed as
                // integers and entry 4 as a boolean, and a wrong count returns silently.
                if (_header_map.length != 5) return;
                if (getAppCore().getAppDoc() == null) return;

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), _data);

                call = getAppCore().getGeoApi().requestAddressSearch(
                        _header_map[0],
                        _header_map[1],
                        Integer.valueOf(_header_map[2]),
                        Integer.valueOf(_header_map[3]),
                        Boolean.valueOf(_header_map[4]),
                        requestBody);

                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("easypay_request.aspx")) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), _data);
                // The account assignment requests go to their own Retrofit server with a fixed
                // base address and key instead of the header values.
                call = getAppCore().getRetroServer("https://vaccount-a.example/").getVAccountAssignKicc("YOUR_KICC_AUTHORITY_KEY", requestBody);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("welcome_vacc_request.aspx")) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), _data);
                call = getAppCore().getRetroServer("https://vaccount-b.example/").getVAccountAssignWelcome("YOUR_WELCOME_AUTHORITY_KEY", requestBody);
                callback = recvJsonObjectCallBack;
            } else if (_protocolData.method.equals("personalVerification")) {
                // Identity verification sends a JSON body. The first header selects the
                // request-info endpoint when it equals "getRequestInfo" and the result endpoint
                // otherwise, and the second header goes to the call.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), _data);

                IdentityVerificationApi api = getAppCore().getPersonalVerificationApi();

                if (_header_map[0].equals("getRequestInfo")) {
                    call = api.getVerifyRequestInfo(_header_map[1], requestBody);
                } else {
                    call = api.getVerifyResultInfo(_header_map[1], requestBody);
                }

                callback = recvJsonObjectCallBack;
            }

            if (call == null) return;

            // execute blocks until the reply arrives, which is why this runs in doInBackground.
            // The callback is then called by this code, not by Retrofit.
            Response<JsonObject> jsonObjectResponse = call.execute();

            // 주소 로그는 전송후 실패나 성공은 받지 않는다.
            if (m_protocol == HTTP.MAP_SEARCH_LOG) return;

            // A successful reply goes to onResponse. An HTTP error is passed to onFailure with the
            // error body text as the message.
            if (jsonObjectResponse == null) {
                callback.onFailure(call, new Throwable());
            } else if (jsonObjectResponse.isSuccessful()) {
                callback.onResponse(call, jsonObjectResponse);
            } else {
                callback.onFailure(call, new Throwable(jsonObjectResponse.errorBody().string()));
            }
        } catch (Exception ex) {
            // Network, parsing and header-index exceptions all end up here as a WEB_RECV_FAIL
            // report.
            this.recvFailure(ex.getMessage());
        }
    }

    /**
     * One callback per task, invoked on the background thread by reqProjectRetrofitGet. That means
     * jsonObjectSet writes AppDoc and the database off the UI thread, and only the final
     * notification is moved to the UI thread.
     */
    private Callback<JsonObject> recvJsonObjectCallBack = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            String resultText = "";
            IAppNotify.APP_NOTIFY appNotify = null;

            // When the reply is successful, jsonObjectSet decides the result: an empty return
            // means success and any text means failure.
            if (response.isSuccessful()) {
                String msg = jsonObjectSet(m_protocol, response);

                if (TsUtil.isEmptyString(msg)) {
                    // success
                    resultText = "";
                    appNotify = IAppNotify.APP_NOTIFY.WEB_RECV_JSON;
                } else {
                    resultText = msg;
                    appNotify = IAppNotify.APP_NOTIFY.WEB_RECV_FAIL;
                }
            } else if (response.errorBody() != null) {
                // An error body's toString text becomes the failure text. If neither branch
                // matches, appNotify stays null and recvMessage sends nothing.
                String error = response.errorBody().toString();
                resultText = error;
                appNotify = IAppNotify.APP_NOTIFY.WEB_RECV_FAIL;
            }

            recvMessage(resultText, appNotify);
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // Failures are passed on to recvFailure, which builds its own network message for the
            // report.
            recvFailure(t.getMessage());
        }
    };
}
