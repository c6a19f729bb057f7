/*
 * Wraps the shared-order settings calls of the Retrofit API as cold Kotlin flows, one per
 * operation. Each method builds a flow that gets the API from the injected RetrofitRepository,
 * makes one call with the login key and its arguments, and emits that single ResultApi value.
 * Nothing runs until a caller collects the flow, and each collection repeats the request. flowOn
 * moves the API lookup and the call onto Dispatchers.IO, while the collector keeps its own
 * context.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.retrofit.RetrofitRepository

/**
 * Holds no state besides the injected repository, so its methods can be called in any order.
 */
class SharedSettingRepository(
    private val retrofitRepository: RetrofitRepository
) {
    /**
     * Sends orderNo as companyId, shareNo as shareCompanyId and state as shareStateCd; nothing
     * here catches an exception from the call, so it reaches the collector.
     */
    fun CompanyOrderShareStateChange(loginKey:String,orderNo:Int,shareNo:Int, state:Int): Flow<ResultApi<SharedSaveModel>> =
        flow {
            val retroApi = retrofitRepository.getRetroApi()
            emit(
                retroApi.companyOrderShareStateChange(
                    __lk = loginKey,
                    companyId = orderNo,
                    shareCompanyId = shareNo,
                    shareStateCd = state
                )
            )
        }.flowOn(Dispatchers.IO)

    fun getCompanyOrderDetailLoad(loginKey: String,orderNo:Int,shareNo:Int) : Flow<ResultApi<SharedSettingInfo>> =
        flow {
            val retroApi = retrofitRepository.getRetroApi()
           val result = retroApi.getCompanyOrderDetailLoad(__lk = loginKey, companyId = orderNo, shareCompanyId = shareNo)
            emit(result)
        }.flowOn(Dispatchers.IO)


    /**
     * The emitted model type is nullable here, as in saveSharedOrderDetail, unlike
     * CompanyOrderShareStateChange.
     */
    fun getCompanyOrderShareDel(loginKey: String,orderNo:Int,shareNo: Int) : Flow<ResultApi<SharedSaveModel?>> =
        flow {
            val retroApi = retrofitRepository.getRetroApi()
            val result = retroApi.getCompanyOrderShareDel(__lk = loginKey, companyId = orderNo, shareCompanyId = shareNo)
            emit(result)
        }.flowOn(Dispatchers.IO)

    /**
     * The page argument is sent to the API as companyId.
     */
    fun getCompanyOrderShareList(loginKey: String,page:Int) : Flow<ResultApi<SharedSettingItem.List>> =
        flow {
            val retroApi = retrofitRepository.getRetroApi()
            val result = retroApi.getCompanyOrderShareList(__lk = loginKey, companyId = page)
            emit(result)
        }.flowOn(Dispatchers.IO)

    fun saveSharedOrderDetail(
        loginKey: String,
        orderNo:Int,
        shareNo: Int,
        sendType:Int,
        sendRate:Int,
        shareSendFee:String,
        sendFeeType:Int,
        sendFeeUnit:Int,
        shareRecvFee:String,
        recvFeeType:Int,
        recvFeeUnit:Int,
        shareRecvDriveree:String,
        recvDriverType:Int,
        recvDriverUnit:Int,
        memo:String,
        saveType:Int,
        saveUnit:Int
        ): Flow<ResultApi<SharedSaveModel?>> =
        flow {
            val retroApi = retrofitRepository.getRetroApi()
            // Maps the arguments onto the API's field names: for example, sendRate becomes
            // shareDelaySec, recvDriverUnit becomes shareOrderShowFlag and saveType becomes
            // isNotShareWithTargetCompany.
            val result = retroApi.saveSharedOrderDetail(
                __lk = loginKey,
                companyId = orderNo,
                shareCompanyId = shareNo,
                shareStateCd = sendType,
                shareDelaySec = sendRate,
                shareSendFee = shareSendFee,
                shareSendFeeMeasure = sendFeeType,
                shareSendFeeOptionFlag = sendFeeUnit,
                shareRecvFee = shareRecvFee,
                shareRecvFeeMeasure = recvFeeType,
                shareRecvFeeOptionFlag = recvFeeUnit,
                shareRecvDriveree = shareRecvDriveree,
                shareRecvDriverFeeMeasure = recvDriverType,
                shareOrderShowFlag = recvDriverUnit,
                memo = memo,
                isNotShareWithTargetCompany = saveType,
                shareConfigFlag = saveUnit)
            emit(result)
        }.flowOn(Dispatchers.IO)
}
