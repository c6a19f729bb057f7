/*
 * Feeds a driver screen from the app database. Setting selectedDriverId drives live queries for
 * that driver and their orders through switchMap, and each new id replaces the previous source. A
 * separate path turns an order picked through selectAnOrder into its full record, loaded on the IO
 * dispatcher and held in orderData, which starts as null.
 */
package melneren.companyuser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.`object`.Driver
import melneren.companyuser.mobileapp.`object`.ObjOrder
import melneren.companyuser.mobileapp.`object`.OrderSmallItem

class DriverWorkingViewModel : ViewModel() {

    val selectedDriverId = MutableLiveData<Int>()
    val selectedDriverLiveData: LiveData<Driver> =
        selectedDriverId.switchMap(::getDriver)
    val driverOrderLiveData: LiveData<List<OrderSmallItem>> =
        selectedDriverId.switchMap(::getOrders)
    /**
     * Has no replay, so an order emitted while orderData has no collector is dropped rather than
     * loaded later.
     */
    private val selectedOrder = MutableSharedFlow<OrderSmallItem>()
    val orderData: StateFlow<ObjOrder?> = selectedOrder
        .map {
            getOrder(it)
        }.flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    fun getDriver(
        driverId: Int,
    ) = AppCore.getInstance().getDatabase().driverDAO().getDriverById(driverId)

    fun getOrders(
        driverId: Int,
    ): LiveData<List<OrderSmallItem>> {
        // Passes the fixed codes 3, 4 and 5 with the id, and the DAO decides how they filter the
        // list.
        return AppCore.getInstance().getDatabase().objOrderDAO()
            .selectByDriver(driverId, intArrayOf(3, 4, 5))
    }

    fun selectAnOrder(order: OrderSmallItem) {
        // Launched in viewModelScope because emit suspends, and the job is cancelled with the
        // ViewModel.
        viewModelScope.launch {
            selectedOrder.emit(order)
        }
    }

    suspend fun getOrder(
        order: OrderSmallItem
    ): ObjOrder? {
        return AppCore.getInstance().getDatabase().objOrderDAO().select(order.order_id)
    }
}
