/*
 * Holds a snapshot of the driver list and republishes a filtered view of it whenever filter
 * settings change. Each setter mutates one shared Driver.Filter and then calls updateFilter, which
 * emits that same object into a replaying SharedFlow. filteredDriverList maps every emission to
 * the drivers that pass all six criteria together.
 */
package melneren.companyuser.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.database.room.DriverDAO
import melneren.companyuser.mobileapp.`object`.Driver

class DriverSelectViewModel : ViewModel() {
    private val filter = Driver.Filter()
    private val driverDao: DriverDAO = AppCore.getInstance().database.driverDAO()
    /**
     * Read once at construction; later changes to the source list do not reach this view model's
     * filtering.
     */
    internal val driverList: List<Driver> = AppCore.getInstance()?.appDoc?.mDriverFindList?.list ?: emptyList()
    /**
     * Replay of one lets a collector that subscribes late still receive the most recent filter and
     * so get a list straight away.
     */
    private val _driverFilter = MutableSharedFlow<Driver.Filter>(replay = 1)

    val driverFilter: SharedFlow<Driver.Filter> get() = _driverFilter

    /**
     * Each criterion below passes by default when its setting is null or unset, so an untouched
     * filter returns every driver.
     */
    val filteredDriverList: Flow<List<Driver>> = driverFilter.map { currentFilter ->
        driverList.filter { driver ->

            val isContractState = currentFilter.selectedContractState?.let { selectedState ->
                driver.contractState?.let { driverState ->
                    driverState == selectedState
                } ?: true
            } ?: true

            val isStateMatch = currentFilter.let {
                // With no working-state box checked all drivers pass; once any box is checked,
                // drivers with a null working state are excluded and unlisted states pass.
                if (!it.isActiveSelected && !it.isBreakSelected && !it.isFinishSelected) true
                else driver.workingStateCd?.let { state ->
                    when (state) {
                        Driver.State.ACTIVE -> it.isActiveSelected
                        Driver.State.BREAK -> it.isBreakSelected
                        Driver.State.FINISH -> it.isFinishSelected
                        else -> true
                    }
                } ?: false
            }

            // true keeps drivers with a running count above zero, false keeps only those at zero.
            val isRunstateOnly = currentFilter.showRunningOnly?.let { state ->
                state == (driver.runningCountFromApi > 0)
            } ?: true

            // true keeps drivers whose login is non-zero; false keeps only those whose login is 0.
            val isOnlineOnly = currentFilter.showOnlineOnly?.let {
                return@let it != (driver.login == 0)
            } ?: true

            val isOrderCompanyOnly = !currentFilter.showOrderCompanyOnly || (driver.companyId == currentFilter.order_company_id)

            // Matches substrings of the name, contact and company fields, or an exact driver id
            // when the keyword parses as a number, so "12" matches id 12.
            val isKeywordMatch = currentFilter.search_keyword.let {
                if (it.isNullOrBlank()) true
                else driver.companyName?.contains(it) == true
                        || driver.driverName.contains(it)
                        || driver.driverContactNum.contains(it)
                        || driver.driverRealName?.contains(it) == true
                        || it.toIntOrNull() == driver.driverId
            }

            isContractState && isStateMatch && isRunstateOnly && isOnlineOnly && isOrderCompanyOnly && isKeywordMatch
        }
    }

    init {
        // Emits the initial filter so collectors receive a list without waiting for a setter call.
        updateFilter()
    }

    var keyword: String?
        get() = filter.search_keyword
        set(value) {
            filter.search_keyword = value
            updateFilter()
        }

    fun setOnlineFilter(value: Boolean?) {
        filter.showOnlineOnly = value
        updateFilter()
    }

    fun setOrderCompanyId(companyId: Int) {
        filter.order_company_id = companyId
        updateFilter()
    }

    fun setRunningStateFilter(value: Boolean?) {
        filter.showRunningOnly = value
        updateFilter()
    }

    fun getShowOrderCompanyOnly(): Boolean {
        return filter.showOrderCompanyOnly
    }

    fun setShowOrderCompanyOnly(value: Boolean) {
        filter.showOrderCompanyOnly = value
        updateFilter()
    }

    // WorkingStateFilter 설정 메서드
    fun setWorkingStateFilter(isActiveSelected: Boolean, isBreakSelected: Boolean, isFinishSelected: Boolean) {
        filter.isActiveSelected = isActiveSelected
        filter.isBreakSelected = isBreakSelected
        filter.isFinishSelected = isFinishSelected
        updateFilter()
    }

    fun updateFilter() {
        viewModelScope.launch(BaseCoroutine.default) {
            // The same mutable instance is emitted every time; SharedFlow does not drop equal
            // values, so each emission still re-runs the filtering.
            _driverFilter.emit(filter)
        }
    }
}
