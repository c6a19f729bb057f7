package melneren.companyuser.mobileapp.ui.link

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.model.SubObjOrder
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.retrofit.RetrofitRepository

/**
 * Wraps each Retrofit call in a cold Flow that emits exactly one response.
 */
class OrderSubLinkListRepository(private val retrofitRepository: RetrofitRepository) {

    /**
     * Mapping OrderId 의 오더 조회
     * @param loginKey String : Api 통신을 위해 필요한 문자열
     * @param pageIndex Int : 발주일자 (yyyyMMdd)
     * @param pageSize Int : 매장 id
     * @param orderId Long : 매핑되는 targetId
     * @return Flow<ResultApi<SubObjOrder.SubOrderList>>
     */
    fun getOrderListSubObjTarget(
        loginKey: String,
        pageIndex: Int,
        pageSize: Int,
        orderId: Long
    ): Flow<ResultApi<SubObjOrder.SubOrderList>> = flow {
        // Nothing runs until the flow is collected; flowOn moves getRetroApi and the request to
        // Dispatchers.IO, and every new collection sends the request again.
        val service = retrofitRepository.getRetroApi()
        emit(
            service.getOrderListSubObjTarget(
                __lk = loginKey, targetBizDate = pageIndex, shopId = pageSize, targetOrderId = orderId
            )
        )
    }.flowOn(Dispatchers.IO)


    /**
     * @param loginKey String : Api 통신을 위해 필요한 문자열
     * @param objId Long : 연결할 오더 id
     * @param targetId Long : 매핑되는 targetId
     * @param linkType Int : 연결 유형
     * @param userMemo String : 사용자 메모
     * @param caller String : 호출자
     * @return Flow<ResultApi<ProcedureResult>>
     */
    fun setOrderSubObjLink(
        loginKey: String,
        objId: Long,
        targetId: Long,
        linkType: Int,
        userMemo: String,
        caller: String
    ) : Flow<ResultApi<ProcedureResult>> = flow {
        // Collect once per user action, since each collection repeats this link request.
        val service = retrofitRepository.getRetroApi()
        emit(
            service.setOrderSubObjLink(
                __lk = loginKey, subOrderId = objId, baseOrderId = targetId, subOrderType = linkType,
                userMemo = userMemo, caller = caller
            )
        )
    }.flowOn(Dispatchers.IO)



}
