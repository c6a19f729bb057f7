/*
 * Turns the Room database into driver lists and a one-line status summary for the UI, all driven
 * by a single replayed filter. Each filter given to updateFilter feeds selectDriversByFiilter and
 * then countOrdersByDrivers, which tags each driver with per-state order counts, keeps drivers by
 * running state and sorts them. Separately, categorizeDriver splits a driver list into online and
 * offline id sets. Those sets are combined with two order-count queries into the summary string.
 * The init block seeds the filter, so drivers and filteredDrivers start from the constructor's
 * filter.
 */
package melneren.companyuser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.database.room.AppDatabase
import melneren.companyuser.mobileapp.`object`.Driver

class DriverListViewModel(
    driverFilter: Driver.Filter,
    val database: AppDatabase
) : ViewModel() {
    /**
     * Holds the latest filter in its replay slot, so new collectors, getFilter and
     * getCurrentFilter all see it.
     */
    private val _filter = MutableSharedFlow<Driver.Filter>(replay = 1)
    private val totoalDrivers = MutableStateFlow(listOf<Driver>())

    /**
     * Written only by categorizeDriver. Because StateFlow skips values equal to the current one,
     * re-sending an identical set does not recompute driverReportCount.
     */
    internal val driverOnlineIds = MutableStateFlow(hashSetOf<Int>())
    internal val driverOfflineIds = MutableStateFlow(hashSetOf<Int>())

    val integratedDriverState = MutableLiveData<String>()

    val driverReportCount: LiveData<String>

    init {
        val driverOrderGroupCount =
            database.objOrderDAO().getDriverOrderGroupCount()
        val driverOrderUnCheckedCount =
            database.objOrderDAO().getDriverOrderUnCheckedCount()
        // Recomputes whenever any of the four inputs emits. The text starts as "", and upstream
        // stays active for one second after the last observer leaves.
        driverReportCount = combine(
            driverOnlineIds,
            driverOfflineIds,
            driverOrderGroupCount,
            driverOrderUnCheckedCount,
        ) { onlineIds, offlineIds, groupCounts, uncheckedCounts ->
            var bechaCount = 0
            var businessCount = 0
            var pickupCount = 0
            val stateDrivers = hashSetOf<Int>()
            // Online drivers with state 3, 4 or 5 are counted and marked busy, while offline
            // drivers are only counted. Example: online {1,2,3} with rows (1,4), (1,5), (2,3)
            // gives businessCount 1, pickupCount 1, busy {1,2}, so waiting is 3-2 = 1.
            groupCounts?.forEach { count ->
                if(onlineIds.contains(count.driver_id)) {
                    when (count.state_cd) {
                        3 -> {
                            bechaCount++
                            stateDrivers.add(count.driver_id)
                        }
                        4 -> {
                            businessCount++
                            stateDrivers.add(count.driver_id)
                        }
                        5 -> {
                            pickupCount++
                            stateDrivers.add(count.driver_id)
                        }
                    }
                }else if(offlineIds.contains(count.driver_id)) {
                    when (count.state_cd) {
                        3 -> bechaCount++
                        4 -> businessCount++
                        5 -> pickupCount++
                    }
                }
            }

            // Online drivers that have no row with state 3, 4 or 5.
            val waitingCount = onlineIds.size - stateDrivers.size

            var uncheckedCount = 0
            // Adds one per row whose driver is in either set, so a driver with several rows adds
            // several.
            uncheckedCounts?.forEach { count ->
                if(onlineIds.contains(count.driver_id) || offlineIds.contains(count.driver_id)) {
                    uncheckedCount++
                }
            }

            "배차 미확인: ${uncheckedCount}명 " +
                "배차: ${businessCount}명 " +
                "픽업: ${pickupCount}명 " +
                "대기: ${waitingCount}명"
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), "").asLiveData()

        // Runs after driverReportCount is assigned and fills the replay slot that the
        // filter-driven flows start from.
        updateFilter(driverFilter)
    }

    @ExperimentalCoroutinesApi
    private fun countOrdersByDrivers(
        driversAndFilter: Pair<List<Driver>, Driver.Filter>,
    ): Flow<List<Driver>> {
        val ordersPerDriver = database.driverDAO().selectOrderStateDriver(
            driversAndFilter.first.map { it.driverId }
        )

        // Three-way setting: null keeps every driver, true keeps drivers with baecha plus pickup
        // above zero, and false keeps drivers where that sum is zero.
        val runningFilter = driversAndFilter.second.showRunningOnly
        return ordersPerDriver.distinctUntilChanged().map { it ->
            val list = it.map {
                val driver = it.driver
                // Counts state 4 as baecha, 5 as pickup and 6 as done, writing the counts onto the
                // returned Driver objects.
                driver.baechaCount = it.orders.filter { it.state_cd == 4 }.size
                driver.pickupCount = it.orders.filter { it.state_cd == 5 }.size
                driver.doneCount = it.orders.filter { it.state_cd == 6 }.size
                driver
            }.filter {
                when (runningFilter) {
                    null -> {
                        true
                    }
                    true -> {
                        (it.baechaCount + it.pickupCount) > 0
                    }
                    false -> {
                        (it.baechaCount + it.pickupCount) == 0
                    }
                }
            }.sortedWith(
                compareBy<Driver> {
                    // Sorts ACTIVE first, then BREAK, then FINISH; any other state throws and ends
                    // the flow. Ties go to more baecha plus pickup orders, then to the higher
                    // login value.
                    when (it.workingStateCd) {
                        Driver.State.ACTIVE -> {
                            0
                        }
                        Driver.State.BREAK -> {
                            1
                        }
                        Driver.State.FINISH -> {
                            2
                        }
                        else -> {
                            throw IllegalStateException()
                        }
                    }
                }.thenByDescending {
                    it.baechaCount + it.pickupCount
                }.thenByDescending { it.login }
            )
            list
        }
    }

    @ExperimentalCoroutinesApi
    internal suspend fun selectDriversByFiilter(
        filter: Driver.Filter
    ): Flow<Pair<List<Driver>, Driver.Filter>> {

        val isfilterCompanyEmpty = filter.companyIDs.isEmpty()

        // Each result is paired with the filter that produced it, so countOrdersByDrivers applies
        // showRunningOnly from that same filter.
        return database.driverDAO().select(
            isfilterCompanyEmpty,
            filter.companyIDs,
            filter.selectedContractState,
            filter.isActiveSelected,
            filter.isBreakSelected,
            filter.isFinishSelected,
            filter.showOnlineOnly,
            filter.search_keyword

        )
            .map { Pair(it, filter) }
    }

    @ExperimentalCoroutinesApi
    internal suspend fun filteredAllDriver(filter: Driver.Filter)
            : Flow<List<Driver>> {
        val company_ids = filter.companyIDs.isEmpty()

        // If the DAO returns null, the result is an empty flow, so filteredDrivers emits nothing
        // for that filter.
        return database.driverDAO()
            .FilteredAllDrivers(company_ids, filter.company_ids?:intArrayOf())
            ?: emptyFlow()
    }

    fun categorizeDriver(list: List<Driver>) {
        // Online ids are emitted before offline ids, so driverReportCount can briefly combine the
        // new online set with the old offline set.
        viewModelScope.launch(Dispatchers.IO) {
            val onlineIds = hashSetOf<Int>()
            val offlineIds = hashSetOf<Int>()
            list.forEach { driver ->
                if(driver.login > 0) {
                    onlineIds.add(driver.driverId)
                }else {
                    offlineIds.add(driver.driverId)
                }
            }

            driverOnlineIds.emit(onlineIds)
            driverOfflineIds.emit(offlineIds)
        }
    }

    /**
     * Each read builds a new chain. transformLatest cancels the previous query and order counting
     * as soon as a new filter arrives.
     */
    @ExperimentalCoroutinesApi
    val drivers: LiveData<List<Driver>>
        get() = _filter.transformLatest { emitAll(selectDriversByFiilter(it)) }
            .transformLatest { emitAll(countOrdersByDrivers(it)) }
            .asLiveData()

    @ExperimentalCoroutinesApi
    val filteredDrivers: LiveData<List<Driver>>
        get() = _filter.transformLatest { emitAll(filteredAllDriver(it)) }
            .asLiveData()

    fun updateFilter(filter: Driver.Filter) {
        _filter.tryEmit(filter)
    }

    /**
     * Each call wraps the shared filter flow in a new LiveData.
     */
    fun getFilter(): LiveData<Driver.Filter> {
        return _filter.asLiveData()
    }

    /**
     * The latest filter given to updateFilter (or the one seeded in init), read at once.
     */
    fun getCurrentFilter(): Driver.Filter? {
        return _filter.replayCache.lastOrNull()
    }

    /**
     * Returns the same MutableLiveData as integratedDriverState, so callers can post values to it.
     */
    fun getDriverStateBar():MutableLiveData<String>{
        return integratedDriverState
    }
}
