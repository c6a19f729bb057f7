/*
 * Declares the Retrofit calls the app makes to a backend that exposes generic `legacy/object` and
 * `legacy/list` endpoints, where the `__pr` header names the server procedure to run and the query
 * string carries its arguments. Every method is a suspend function, so callers must invoke it from
 * a coroutine, and each wraps its decoded body in `ResultApi`. Most methods fix `__pr` as a
 * default value; the three delivery-locate calls leave it to the caller. `__ak` defaults to
 * `ProjectDefine.APP_KEY` on the methods that declare it, `__et` always defaults to "0", and
 * `__lk` never has a default.
 */
package melneren.companyuser.mobileapp.retrofit

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

import melneren.companyuser.mobileapp.ProjectDefine
import melneren.companyuser.mobileapp.model.KeyValueList
import melneren.companyuser.mobileapp.model.LocateAreaList
import melneren.companyuser.mobileapp.model.LocateConfig
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.model.ShopOrderCostSetup
import melneren.companyuser.mobileapp.model.ShopSearch
import melneren.companyuser.mobileapp.model.SubObjOrder
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSaveModel
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingInfo
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingItem

/**
 * Retrofit builds the implementation at runtime, so the paths, header names and query names here
 * are the whole contract with the server. Renaming a Kotlin parameter is harmless, but changing an
 * annotation string changes the request.
 */
interface RetrofitService {

    @GET("legacy/object")
    suspend fun getDeliveryLocateConfigObjLoad(
            @Header("__pr") __pr: String,
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @QueryMap parameters : HashMap<String, Int>
    ): ResultApi<LocateConfig>

    /**
     * Although this is a save, it is a GET, so every value is sent in the URL query string. It
     * returns only the procedure's outcome.
     */
    @GET("legacy/object")
    suspend fun setDeliveryLocateConfigObjSave(
            @Header("__pr") __pr: String,
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @QueryMap parameters : HashMap<String, Int>
    ): ResultApi<ProcedureResult>

    /**
     * It works the same way as the config load, with a caller-chosen `__pr` and map arguments, but
     * it reads from the list endpoint.
     */
    @GET("legacy/list")
    suspend fun getDeliveryLocateAreaList(
            @Header("__pr") __pr: String,
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @QueryMap parameters : HashMap<String, Int>
    ): ResultApi<LocateAreaList>

    /**
     * `searchText` is URL-encoded by Retrofit, so spaces and non-ASCII text are sent safely.
     * `searchTypeCode` selects how the server reads that text.
     */
    @GET("legacy/list")
    suspend fun getShopSearchList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "wca_Shop_Search2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("sel_company_id") companyId: Int,
        @Query("search_type") searchTypeCode: Int,
        @Query("search_key") searchText: String
    ): ResultApi<ShopSearch.ShopSearchList>

    /**
     * This call returns the groups as generic key/value pairs rather than a dedicated model.
     */
    @GET("legacy/list")
    suspend fun getShopManagerGroupList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "wca_ShopManagementGroup_List",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("company_id") companyId: Int
    ): ResultApi<KeyValueList>

    /**
     * `targetOrderId` is a Long while `shopId` and `targetBizDate` are Int, so caller values must
     * fit those ranges.
     */
    @GET("legacy/list")
    suspend fun getOrderListSubObjTarget(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "wca_Order_List_SubObjTarget",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("target_biz_date") targetBizDate: Int,
        @Query("shop_id") shopId: Int,
        @Query("target_order_id") targetOrderId: Long
    ): ResultApi<SubObjOrder.SubOrderList>

    /**
     * This call links `subOrderId` to `baseOrderId`. `caller` and `userMemo` are required strings,
     * so pass an empty string rather than omitting them.
     */
    @GET("legacy/object")
    suspend fun setOrderSubObjLink(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "wca_Order_SubObjLink",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("sub_order_id") subOrderId: Long,
        @Query("base_order_id") baseOrderId: Long,
        @Query("sub_order_type") subOrderType: Int,
        @Query("user_memo") userMemo: String,
        @Query("caller") caller: String
    ): ResultApi<ProcedureResult>




    ///////////////////////////상점 주문 설정




    @GET("legacy/object")
    suspend fun getShopOrderSetupObjLoad(
        @Header("__pr") __pr: String = "wca_ShopOrderSetup_ObjLoad",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("shop_id") shopId: Int = 0
    ): ResultApi<ShopOrderCostSetup>

    /**
     * The map values are `Any`, so each one is sent using its string conversion. For example, 1.5
     * becomes "1.5" and true becomes "true".
     */
    @GET("legacy/object")
    suspend fun setShopOrderSetupObjSave(
        @Header("__pr") __pr: String = "wca_ShopOrderSetup_ObjSave",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @QueryMap parameters : HashMap<String, Any>
    ): ResultApi<ProcedureResult>



    ///////////////////////////업체 간 주문 공유

    @GET("legacy/list")
    suspend fun getCompanyOrderShareList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "wca_CompanyOrderShare_List",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("company_id") companyId: Int
    ): ResultApi<SharedSettingItem.List>

    /**
     * This call hits the list endpoint but decodes the body into a single `SharedSettingInfo`. The
     * pair (`companyId`, `shareCompanyId`) identifies the share relation.
     */
    @GET("legacy/list")
    suspend fun getCompanyOrderDetailLoad(
            @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
            @Header("__pr") __pr: String = "wca_CompanyOrderShare_ObjLoad",
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @Query("company_id") companyId: Int,
            @Query("share_company_id") shareCompanyId: Int
    ): ResultApi<SharedSettingInfo>


    /**
     * Despite the `get` prefix, this runs the share-delete procedure for the same company pair.
     */
    @GET("legacy/list")
    suspend fun getCompanyOrderShareDel(
            @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
            @Header("__pr") __pr: String = "wca_CompanyOrderShare_ObjDel",
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @Query("company_id") companyId: Int,
            @Query("share_company_id") shareCompanyId: Int
    ): ResultApi<SharedSaveModel>

    /**
     * The fee amounts are Strings while their measure and flag fields are Ints. Every argument is
     * required, so an edit must resend the full setting and not only the changed fields.
     */
    @GET("legacy/list")
    suspend fun saveSharedOrderDetail(
            @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
            @Header("__pr") __pr: String = "wca_CompanyOrderShare_ObjSave3",
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @Query("company_id") companyId: Int,
            @Query("share_company_id") shareCompanyId: Int,
            @Query("share_state_cd") shareStateCd: Int,
            @Query("share_delay_sec") shareDelaySec: Int,
            @Query("share_send_fee") shareSendFee: String,
            @Query("share_send_fee_measure") shareSendFeeMeasure: Int,
            @Query("share_send_fee_option_flag") shareSendFeeOptionFlag: Int,
            @Query("share_recv_fee") shareRecvFee: String,
            @Query("share_recv_fee_measure") shareRecvFeeMeasure: Int,
            @Query("share_recv_fee_option_flag") shareRecvFeeOptionFlag: Int,
            @Query("share_recv_driver_fee") shareRecvDriveree: String,
            @Query("share_recv_driver_fee_measure") shareRecvDriverFeeMeasure: Int,
            @Query("share_order_show_flag") shareOrderShowFlag: Int,
            @Query("memo") memo: String,
            @Query("is_not_share_with_target_company") isNotShareWithTargetCompany: Int,
            @Query("share_config_flag") shareConfigFlag: Int
    ): ResultApi<SharedSaveModel>




    /**
     * This changes only `share_state_cd` for the company pair, leaving the other share settings as
     * they are.
     */
    @GET("legacy/list")
    suspend fun companyOrderShareStateChange(
            @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
            @Header("__pr") __pr: String = "wca_CompanyOrderShare_ShareStateSet",
            @Header("__lk") __lk: String,
            @Header("__et") __et: String = "0",
            @Query("company_id") companyId: Int,
            @Query("share_company_id") shareCompanyId: Int,
            @Query("share_state_cd") shareStateCd: Int
    ): ResultApi<SharedSaveModel>
}
