/*
 * Wraps single calls on the API object from retrofitRepository.getRetroApi() as cold Flows, each
 * emitting one ResultApi and running its upstream block on Dispatchers.IO. Nothing is requested
 * until a flow is collected, and collecting the same flow again repeats the call. The area-list,
 * config-load and config-save functions send the api string as __pr and the login key as __lk,
 * along with a map of integer parameters. The group-list and shop-search functions send the
 * company id and login key instead. The class keeps no state between calls.
 */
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

class LocateSetupRepository(private val retrofitRepository: RetrofitRepository) {
    fun getDeliveryLocateAreaList(loginKey: String, api : String, params: HashMap<String, Int>): Flow<ResultApi<LocateAreaList>> {
        // The flow builder defers the API call until collection, and flowOn moves only this
        // upstream block onto the IO dispatcher, so the collector keeps its own context.
        return flow {
            emit(
                retrofitRepository.getRetroApi().getDeliveryLocateAreaList(
                    __pr = api,
                    __lk = loginKey,
                    parameters = params
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getDeliveryLocateConfigObjLoad(loginKey: String, api : String, params: HashMap<String, Int>): Flow<ResultApi<LocateConfig>> {
        return flow {
            emit(
                retrofitRepository.getRetroApi().getDeliveryLocateConfigObjLoad(
                    __pr = api,
                    __lk = loginKey,
                    parameters = params
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getShopManagerGroupList(loginKey: String, companyId: Int): Flow<ResultApi<KeyValueList>> {
        return flow {
            // Unlike the procedure-style calls, no __pr value is sent here.
            emit(
                retrofitRepository.getRetroApi().getShopManagerGroupList(
                    __lk = loginKey,
                    companyId = companyId
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getShopSearch(loginKey: String, companyId: Int, level: Int, name: String, shopManagerGroupId : Int): Flow<ResultApi<ShopSearch.ShopSearchList>> {
        return flow {
            // The level argument travels as searchTypeCode and name as searchText.
            emit(
                retrofitRepository.getRetroApi().getShopSearchList(
                    __lk = loginKey,
                    companyId = companyId,
                    searchTypeCode = level,
                    searchText = name
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Save counterpart of getDeliveryLocateConfigObjLoad; api is passed as the procedure name
     * (__pr), the same way the load call passes it.
     */
    fun setDeliveryLocateConfig(loginKey: String, api : String, params: HashMap<String, Int>): Flow<ResultApi<ProcedureResult>> {
        // Any exception thrown by the API call is not caught here and reaches whoever collects the
        // flow.
        return flow {
            emit(
                retrofitRepository.getRetroApi().setDeliveryLocateConfigObjSave(
                    __pr = api,
                    __lk = loginKey,
                    parameters = params
                )
            )
        }.flowOn(Dispatchers.IO)
    }
}
