/*
 * Loads the sub-orders that can be linked to a base order for a shop and search date, lets the
 * user pick one, and sends that link to the repository. setSubOrder stores the base order and shop
 * and starts getOrderList, which fills _orderListFlow and reports progress on
 * _resultApiLoadingFlow. orderList combines the loaded list, the current selection and the search
 * text into the filtered, selection-marked list the screen shows. setSubOrderTypeCode must run
 * before onClickOrderSubLink, because the link call reads subOrderType.
 */
package melneren.companyuser.mobileapp.ui.link

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.model.SubObjOrder
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.base.BaseViewModel

@HiltViewModel
class OrderSubLinkListViewModel @Inject constructor(
	private val repository: OrderSubLinkListRepository,
	@param:MainDispatcher private val mainContext: CoroutineContext,
	@param:IoDispatcher private val ioContext: CoroutineContext,
	@param:DefaultDispatcher private val defaultContext: CoroutineContext,
) : BaseViewModel(mainContext, ioContext, defaultContext) {

	/**
	 * Starts as NullResult, so orderList stays empty until the first load finishes.
	 */
	private val _orderListFlow = MutableStateFlow<ResultApi<SubObjOrder.SubOrderList>>(ResultApi.NullResult())
	private val orderListFlow = _orderListFlow.asStateFlow()

	var baseOrderId: Long = 0

	var shopId: Int = 0
	private var subOrderType = 0

	/**
	 * Shared by the list load and the link call, so a screen observing it sees whichever of the
	 * two finished last.
	 */
	private val _resultApiLoadingFlow = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
	val resultApiLoadingFlow = _resultApiLoadingFlow.asStateFlow()

	val selOrderItem = MutableStateFlow<SubObjOrder.SubOrderItem>(SubObjOrder.SubOrderItem())

	// search date encoded as yyyyMMdd
	private val searchDf = MutableStateFlow<Int>(0)
	/**
	 * An empty string turns the search filter off.
	 */
	private val editTextFlow = MutableStateFlow("")


	val orderNumFlow = MutableStateFlow("")
	val companyNameFlow = MutableStateFlow("")
	val shopNameFlow = MutableStateFlow("")


	init {
		searchDf.value = TsUtil.formatIntDate()
	}

	/**
	 * Splits the yyyyMMdd integer with /10000 for the year, %10000/100 for the month and %100 for
	 * the day before formatting; zero or negative values give empty text.
	 */
	val searchDfFlow = searchDf.mapLatest { df ->
		if (df <= 0)
			""
		else {
			val year = df / 10000
			val month = df % 10000 / 100
			val day = df % 100
			TsUtil.getDateFormat(year, month, day)
		}
	}.stateIn(
		viewModelScope,
		SharingStarted.WhileSubscribed(1000),
		""
	)

	fun getSearchDate(): Int {
		val today = Calendar.getInstance()
		// Calendar.MONTH counts from 0, so 1 is added to get the same yyyyMMdd encoding that
		// searchDf uses.
		return today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH)
	}

	/**
	 * The inner combine copies the item whose orderId matches the selection with isSelected set to
	 * true; the outer combine keeps items where any of the listed fields contains the search text
	 * (a case-sensitive contains).
	 */
	val orderList = combine(
		combine(
			orderListFlow,
			selOrderItem
		) { order1, selItem ->
			if (order1 is ResultApi.Success) {
				val orderList = mutableListOf<SubObjOrder.SubOrderItem>()
				for (order in order1.data.list) {
					if (selItem.orderId == order.orderId) {
						orderList.add(order.copy(isSelected = true))
					} else {
						orderList.add(order)
					}
				}
				orderList
			} else emptyList()
		},
		editTextFlow
	) { order, searchText ->
		order.filter {
			if (searchText.isEmpty()) {
				true
			} else {
				it.orderNum.contains(searchText) ||
						it.arvLocateAddress.contains(searchText)
						|| it.arvLocateAlternativeAddress.contains(searchText) ||
						it.arvLocateMemo.contains(searchText) ||
						it.externDataString.contains(searchText) ||
						it.driverName.contains(searchText) ||
						it.driverContactNum.contains(searchText)
			}
		}
	}.stateIn(
		viewModelScope,
		SharingStarted.WhileSubscribed(1000),
		emptyList()
	)

	fun onClickOrderSubLink() {
		// An orderId of zero or less means nothing is selected; setItem resets the selection to a
		// default item when the user deselects.
		if (0L >= selOrderItem.value.orderId) {
			_resultApiLoadingFlow.value = ResultApi.ApiError("오더를 선택해주세요.")
			return
		}

		viewModelScope.launch {
			repository.setOrderSubObjLink(
				getLoginKey(),
				selOrderItem.value.orderId,
				baseOrderId,
				subOrderType,
				"",
				selOrderItem.value.caller
			).collectLatest {
				// Each result from the link call, including any error, goes to the same flow the
				// load reports on.
				_resultApiLoadingFlow.value = it
			}
		}
	}

	fun setItem(item: SubObjOrder.SubOrderItem) {
		// Tapping the item that is already selected clears the selection instead of selecting it
		// again.
		if (selOrderItem.value.orderId == item.orderId) {
			selOrderItem.value = SubObjOrder.SubOrderItem()
		} else {
			selOrderItem.value = item
		}
	}

	fun setOrderBizDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
		// monthOfYear is taken as 0-based, so 1 is added to it; the list is then reloaded for the
		// stored base order and shop.
		searchDf.value = year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth
		getOrderList(baseOrderId, shopId)
	}

	fun setSearchText(text: String) {
		editTextFlow.value = text
	}

	fun setSubOrder(oId: Long, sId: Int, orderNum: String, companyName: String, shopName: String) {
		orderNumFlow.value = orderNum
		companyNameFlow.value = companyName
		shopNameFlow.value = shopName

		baseOrderId = oId
		shopId = sId

		getOrderList(oId, sId)
	}

	private var orderListJob: Job? = null

	private fun getOrderList(oId: Long, sId: Int) {
		val loginKey = AppCore.getInstance().appDoc.loginKey
		// Cancels the earlier load so a slower reply for an old date cannot overwrite the newer
		// list.
		orderListJob?.cancel()
		orderListJob = viewModelScope.launch(ioContext) {
			_resultApiLoadingFlow.value = ResultApi.Loading()
			repository.getOrderListSubObjTarget(
				loginKey,
				searchDf.value,
				sId,
				oId
			).collectLatest { result ->
				_orderListFlow.value = result
				// Errors are forwarded to the loading flow; any other result replaces Loading with
				// NullResult.
				if (result is ResultApi.ApiError) _resultApiLoadingFlow.value = ResultApi.ApiError(result.message)
				else _resultApiLoadingFlow.value = ResultApi.NullResult()
			}
		}
	}

	fun setSubOrderTypeCode(typeCode: Int) {
		subOrderType = typeCode
	}
}
