/*
 * Wraps three remote calls on the service from retrofitRepository.getRetroApi() in cold Flows.
 * Each Flow emits the single ResultApi that its call returns. Nothing is requested until the Flow
 * is collected, and each new collection sends a new request. flowOn(Dispatchers.IO) runs the call
 * on the IO dispatcher instead of the collector's. The class keeps no state of its own, so the
 * methods may be called in any order.
 */
package melneren.companyuser.mobileapp.ui.additional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.model.ShopOrderCostSetup
import melneren.companyuser.mobileapp.model.ShopSearch
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.retrofit.RetrofitRepository
import melneren.companyuser.mobileapp.retrofit.RetrofitService

class ShopCostSetupRepository(private val retrofitRepository: RetrofitRepository) {
    /**
     * orgId is sent to the service as shopId.
     */
    fun getShopOrderSetupObjLoad(loginKey: String, orgId: Int): Flow<ResultApi<ShopOrderCostSetup>> = flow {
        emit(retrofitRepository.getRetroApi().getShopOrderSetupObjLoad(__lk = loginKey, shopId = orgId))
    }.flowOn(Dispatchers.IO)

    // isIncludeSub is accepted but not forwarded to the service call
    fun getShopSearch(
        loginKey: String,
        pageNumber: Int,
        pageSize: Int,
        searchText: String,
        isIncludeSub: Int = 1
    ): Flow<ResultApi<ShopSearch.ShopSearchList>> = flow {
        emit(
            retrofitRepository.getRetroApi().getShopSearchList(
                __lk = loginKey,
                companyId = pageNumber,
                searchTypeCode = pageSize,
                searchText = searchText
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The parameters map is passed to the service as it is, and its keys are not checked here.
     */
    fun setShopOrderSetupObjSave(loginKey: String, parameters: HashMap<String, Any>): Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitRepository.getRetroApi().setShopOrderSetupObjSave(__lk = loginKey, parameters = parameters))
    }.flowOn(Dispatchers.IO)
}
