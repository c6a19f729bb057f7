package melneren.companyuser.mobileapp.ui.locate

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import melneren.companyuser.mobileapp.model.KeyValueList
import melneren.companyuser.mobileapp.model.LocateAreaList
import melneren.companyuser.mobileapp.model.LocateConfig
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.model.ShopSearch
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.retrofit.RetrofitRepository

/**
 * Each method wraps one API call in a flow that emits one value and completes; exceptions from the
 * call are not caught here and reach the collector.
 */
class LocateSetupRepository(private val retrofitRepository: RetrofitRepository) {
    fun getDeliveryLocateAreaList(loginKey: String, procedureName : String, parameters: HashMap<String, Int>): Flow<ResultApi<LocateAreaList>> {
        // The flow is cold: nothing is requested until it is collected, and each new collection
        // sends the request again.
        return flow {
            // Because of the flowOn(Dispatchers.IO) below, this call runs on the IO dispatcher,
            // while the collector receives the value in its own context.
            emit(
                retrofitRepository.getRetroApi().getDeliveryLocateAreaList(
                    functionPath = procedureName,
                    loginKey = loginKey,
                    parameters = parameters
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getDeliveryLocateConfigObjLoad(loginKey: String, procedureName : String, parameters: HashMap<String, Int>): Flow<ResultApi<LocateConfig>> {
        return flow {
            emit(
                retrofitRepository.getRetroApi().getDeliveryLocateConfigObjLoad(
                    functionPath = procedureName,
                    loginKey = loginKey,
                    parameters = parameters
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getShopManagerGroupList(loginKey: String, type: Int): Flow<ResultApi<KeyValueList>> {
        return flow {
            emit(
                retrofitRepository.getRetroApi().getShopManagerGroupList(
                    loginKey = loginKey,
                    type = type
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getShopSearch(loginKey: String, page: Int, pageSize: Int, searchText: String, isIncludeSub : Int = 1): Flow<ResultApi<ShopSearch.ShopSearchList>> {
        return flow {
            emit(
                retrofitRepository.getRetroApi().getShopSearchList(
                    loginKey = loginKey,
                    page = page,
                    pageSize = pageSize,
                    searchText = searchText
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Save counterpart of getDeliveryLocateConfigObjLoad; procedureName is passed as the function
     * path, the same way the load call passes it.
     */
    fun setDeliveryLocateConfig(loginKey: String, procedureName : String, parameters: HashMap<String, Int>): Flow<ResultApi<ProcedureResult>> {
        return flow {
            emit(
                retrofitRepository.getRetroApi().setDeliveryLocateConfigObjSave(
                    functionPath = procedureName,
                    loginKey = loginKey,
                    parameters = parameters
                )
            )
        }.flowOn(Dispatchers.IO)
    }
}
