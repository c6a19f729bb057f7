/*
 * Holds the state of a screen that sets an extra cost for one shop under a chosen company, and
 * sends that setting to the repository. The user picks a company with setCompany, which resets
 * every shop and cost field. The user then picks a shop with setShop, which loads that shop's
 * saved settings into the cost flows. After editing the flag bits, amount, measure and memo, the
 * user saves. Dialogs are requested as AppEvent lists, and saving and shop search share one
 * resultApi flow that the UI watches.
 */
package melneren.companyuser.mobileapp.ui.additional

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.model.DialogItem
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.base.BaseViewModel

@HiltViewModel
class ShopCostSetupViewModel @Inject constructor(
    private val repository: ShopCostSetupRepository,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultDispatcher: CoroutineContext
) : BaseViewModel(mainContext, ioContext, defaultDispatcher) {

    /**
     * Shared progress state for both the save and the shop search; NullResult means idle, with
     * nothing to show.
     */
    private val _resultApiLoadingFlow =
        MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val resultApi = _resultApiLoadingFlow.asStateFlow()

    /**
     * Pair of id and display name; id 0 means nothing is chosen, and the save and load checks
     * treat any id of 0 or less as unset.
     */
    val selCompany: MutableStateFlow<Pair<Int, String>> = MutableStateFlow(Pair(0, ""))
    val selShop: MutableStateFlow<Pair<Int, String>> = MutableStateFlow(Pair(0, ""))
    /**
     * Bit set that setChecked edits one flag at a time; for example, 1 with flag 4 checked becomes
     * 5.
     */
    val additionalConfigFlag: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Filled from the loaded settings for the UI; the save request takes its amount from its own
     * parameter instead.
     */
    val additionalCost: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Private, so only setMeasure and the settings load change it; clickMeasure offers the values
     * 0 and 1.
     */
    private val additionalCostMeasure = MutableStateFlow(0)
    val additionalCostMemo: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Value 1 gives "%" and any other value gives "원". The label reads empty until first collected
     * and keeps updating for a second after the last subscriber leaves.
     */
    val additionalCostMeasureText: StateFlow<String> = additionalCostMeasure.map {
        return@map if (it == 1) "%" else "원"
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), initialValue = "")

    val isSettingLocateOtherOrderImpossible = MutableStateFlow(false)

    /**
     * The item values 0 and 1 match the measure values that the unit label maps.
     */
    fun clickMeasure() {
        val list = arrayListOf<DialogItem>()
        list.add(DialogItem(0L, 0, "원"))
        list.add(DialogItem(1L, 1, "%"))
        event(AppEvent.EventList(AppEvent.DLG_COST_SETUP_MEASURE, list))
    }

    /**
     * Both selection checks run before Loading is set, so a rejected save only shows a toast and
     * leaves resultApi as it was.
     */
    fun requestShopOrderSetupObjSave(additionalCost: Int, memo: String) {
        viewModelScope.launch(ioContext) {
            if (selCompany.value.first <= 0) {
                event(AppEvent.Toast(message = "선택한 대리점이 없습니다."))
                return@launch
            }
            if (selShop.value.first <= 0) {
                event(AppEvent.Toast(message = "선택한 가맹점이 없습니다."))
                return@launch
            }
            _resultApiLoadingFlow.value = ResultApi.Loading()
            // The flag and measure come from the flows, while the amount and memo come from the
            // arguments.
            val data = hashMapOf<String, Any>(
                Pair("shop_id", selShop.value.first),
                Pair("additional_cost_flag", additionalConfigFlag.value),
                Pair("additional_cost", additionalCost),
                Pair("additional_cost_measure", additionalCostMeasure.value),
                Pair("additional_cost_memo", memo),
            )
            // Each emission from the repository, including the final result, replaces the shared
            // state.
            repository.setShopOrderSetupObjSave(getLoginKey(), data).collectLatest {
                _resultApiLoadingFlow.value = it
            }
        }
    }

    /**
     * Searches the selected company's shops; unlike save and load, it runs on the scope's default
     * dispatcher rather than ioContext.
     */
    fun searchShopList(searchText: String) {
        viewModelScope.launch {
            _resultApiLoadingFlow.value = ResultApi.Loading()
            repository.getShopSearch(
                getLoginKey(),
                selCompany.value.first,
                -1,
                searchText,
                0
            ).collectLatest {
                // On success the list goes out as a dialog event and the state returns to idle, so
                // only an error stays visible; any other result also resets to idle.
                if (it is ResultApi.Success) {
                    event(AppEvent.EventList(AppEvent.DLG_SHOP_LIST, it.data.list))
                    _resultApiLoadingFlow.value = ResultApi.NullResult()
                } else if (it is ResultApi.ApiError) {
                    _resultApiLoadingFlow.value = ResultApi.ApiError(it.message)
                } else {
                    _resultApiLoadingFlow.value = ResultApi.NullResult()
                }
            }
        }
    }

    /**
     * A new company invalidates the chosen shop and its settings, so every field returns to its
     * default and any pending result is cleared.
     */
    fun setCompany(companyId: Int, companyName: String, isUpdate: Boolean = false) {
        selCompany.value = Pair(companyId, companyName)
        selShop.value = Pair(0, "")
        additionalConfigFlag.value = 0
        additionalCost.value = 0
        additionalCostMeasure.value = 0
        additionalCostMemo.value = ""

        setResultApiNull()
    }

    /**
     * The shop's stored settings replace the current fields when they arrive, overwriting edits
     * made in between.
     */
    fun setShop(shopId: Int, shopName: String) {
        selShop.value = Pair(shopId, shopName)
        requestShopOrderSetupObjLoad()
    }

    fun showCompanyList() {
        event(AppEvent.EventList(AppEvent.DLG_COMPANY_LIST, getCompanyList()))
    }

    private fun requestShopOrderSetupObjLoad() {
        viewModelScope.launch(ioContext) {
            if (selShop.value.first <= 0) {
                event(AppEvent.Toast(message = "선택한 가맹점이 없습니다."))
                return@launch
            }
            // Load errors show only as a toast, not through resultApi, and the load never sets
            // Loading.
            repository.getShopOrderSetupObjLoad(getLoginKey(), selShop.value.first)
                .collectLatest {
                    if (it is ResultApi.ApiError) {
                        event(AppEvent.Toast(message = it.message))
                    } else if (it is ResultApi.Success) {
                        val result = it.data
                        additionalConfigFlag.value = result.additionalCostFlag
                        additionalCost.value = result.additionalCost
                        additionalCostMeasure.value = result.additionalCostMeasure
                        additionalCostMemo.value = result.additionalCostMemo
                    }
                }
        }
    }

    private fun setResultApiNull() {
        _resultApiLoadingFlow.value = ResultApi.NullResult()
    }

    /**
     * Clearing ANDs with the inverted flag so only that bit drops; for example, 5 with flag 4
     * unchecked becomes 1.
     */
    fun setChecked(isChecked: Boolean, flag: Int) = viewModelScope.launch(ioContext) {
        if (isChecked) {
            additionalConfigFlag.value = additionalConfigFlag.value or flag
        } else {
            additionalConfigFlag.value = additionalConfigFlag.value and flag.inv()
        }
    }

    fun setMeasure(value: Int) {
        additionalCostMeasure.value = value
    }
}
