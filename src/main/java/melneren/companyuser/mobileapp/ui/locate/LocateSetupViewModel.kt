/*
 * Loads and saves delivery-locate settings for one target chosen from a company, a shop management
 * group or a shop, and exposes the results as state flows for the screen. The target is picked
 * through setCompany, setTargetTypeCode and the list dialogs, and is then fixed with setTarget.
 * setTarget stores the type code, name and id, then starts a config load and an area-list load.
 * Both loads read targetTypeCode and targetId from this shared state. Loading, error and idle
 * status for every request share the single resultApi flow.
 */
package melneren.companyuser.mobileapp.ui.locate

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.model.LocateAreaItem
import melneren.companyuser.mobileapp.model.ProcedureResult
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.base.BaseViewModel

@HiltViewModel
class LocateSetupViewModel @Inject constructor(
    private val repository : LocateSetupRepository,
    @param:MainDispatcher private val mainContext: CoroutineContext,
    @param:IoDispatcher private val ioContext: CoroutineContext,
    @param:DefaultDispatcher private val defaultDispatcher: CoroutineContext
):
    BaseViewModel(mainContext, ioContext, defaultDispatcher) {

    /**
     * Holds the area list for the current target; it is reset to an empty list whenever the target
     * changes or a reload starts, so old areas never stay on screen.
     */
    private val _locateAreaList = MutableStateFlow<ArrayList<LocateAreaItem>>(arrayListOf())
    val locateAreaList: StateFlow<ArrayList<LocateAreaItem>> = _locateAreaList.asStateFlow()
    private val _resultApiLoadingFlow =  MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val resultApi: StateFlow<ResultApi<ProcedureResult>> = _resultApiLoadingFlow.asStateFlow()
    /**
     * Id of the selected company, group or shop, depending on targetTypeCode; it must be set
     * before the request methods run, because they read it when building parameters.
     */
    var targetId = 0
    /**
     * 0 means company, 1 group and 2 shop; any other value, such as the -1 set by setCompany,
     * makes every request method return without calling the server.
     */
    val targetTypeCode = MutableStateFlow(0)
    val targetName = MutableStateFlow("")
    val selCompany = MutableStateFlow(Pair(0, ""))
    val isSettingLocateOtherOrderImpossible = MutableStateFlow(false)

    private fun requestDeliveryLocateAreaList() {
        val param = HashMap<String, Int>()
        // The type code picks both the procedure name and the parameter key, for example code 1
        // with targetId 7 sends group_id=7 to the group list procedure.
        val apiName = when(targetTypeCode.value) {
            0 -> {
                param["company_id"] = targetId
                "wca_CompanyDeliveryLocateArea_List"
            }

            1 -> {
                param["group_id"] = targetId
                "wca_ShopManagementGroupDeliveryLocateArea_List"
            }

            2 -> {
                param["shop_id"] = targetId
                "wca_ShopDeliveryLocateArea_List"
            }

            else -> return
        }

        viewModelScope.launch(ioContext) {
            // Clearing the list and posting Loading before collecting means a failed request
            // leaves an empty list rather than the previous target's areas.
            _locateAreaList.value = arrayListOf()
            _resultApiLoadingFlow.value = ResultApi.Loading()

            repository.getDeliveryLocateAreaList(
                loginKey = getLoginKey(),
                api = apiName,
                params = param
            ).collectLatest {
                when(it) {
                    is ResultApi.Success -> {
                        setResultApiNull()
                        _locateAreaList.value =  it.data.list
                    }
                    is ResultApi.ApiError -> {
                        // Only the message is carried over, so the UI sees a fresh ApiError
                        // holding the same text.
                        _resultApiLoadingFlow.value = ResultApi.ApiError(it.message)
                    }
                    else -> {
                        setResultApiNull()
                    }
                }
            }
        }
    }

    private fun requestDeliveryLocateConfigObjLoad() {
        // Reset before the type check so an invalid target, including -1, still shows the box
        // unchecked.
        isSettingLocateOtherOrderImpossible.value = false

        val param = HashMap<String, Int>()
        val apiName = when(targetTypeCode.value) {
            0 -> {
                param["company_id"] = targetId
                "wca_CompanyDeliveryLocateConfig_ObjLoad"
            }

            1 -> {
                param["group_id"] = targetId
                "wca_ShopManagementGroupDeliveryLocateConfig_ObjLoad"
            }

            2 -> {
                param["shop_id"] = targetId
                "wca_ShopDeliveryLocateConfig_ObjLoad"
            }

            else -> return
        }

        viewModelScope.launch(ioContext) {
            repository.getDeliveryLocateConfigObjLoad(
                loginKey = getLoginKey(),
                api = apiName,
                params = param
            ).collectLatest {

                // Errors surface as a toast instead of going through resultApi, so this load never
                // drives the shared loading indicator.
                when(it) {
                    is ResultApi.ApiError -> {
                        event(AppEvent.Toast(it.message))
                    }
                    is ResultApi.Success -> {
                        // The setting is kept in the lowest bit of the config flag
                        isSettingLocateOtherOrderImpossible.value =
                            it.data.deliveryLocateConfigFlag and 1 > 0
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Saves the current checkbox state for the current target; setCheck alone only changes local
     * state.
     */
    fun saveDeliveryLocateAreaFlag() {
        val param = HashMap<String, Int>()
        val apiName = when(targetTypeCode.value) {
            0 -> {
                param["company_id"] = targetId
                "wca_CompanyDeliveryLocateConfig_ObjSave"
            }

            1 -> {
                param["group_id"] = targetId
                "wca_ShopManagementGroupDeliveryLocateConfig_ObjSave"
            }

            2 -> {
                param["shop_id"] = targetId
                "wca_ShopDeliveryLocateConfig_ObjSave"
            }

            else -> return
        }

        // The whole config flag is sent as just 1 or 0, built only from the checkbox.
        param["delivery_locate_config_flag"] = if(isSettingLocateOtherOrderImpossible.value) {
            1
        } else 0

        viewModelScope.launch(ioContext) {
            _resultApiLoadingFlow.value = ResultApi.Loading()

            repository.setDeliveryLocateConfig(
                loginKey = getLoginKey(),
                params = param,
                api = apiName
            ).collectLatest {
                // Every emission, including Success and ApiError, is forwarded unchanged so the
                // screen can react to the save outcome.
                _resultApiLoadingFlow.value = it
            }
        }
    }

    /**
     * Picking a company normally clears the target; only with isUpdate while the type is company
     * does it reload that company's settings at once.
     */
    fun setCompany(companyId: Int, companyName: String, isUpdate: Boolean = false) {
        selCompany.value = Pair(companyId, companyName)

        if(isUpdate && targetTypeCode.value == 0) {
            setTarget(0, companyName, companyId)
        } else {
            // Code -1 makes both loads in setTarget return early, so no request is sent and the
            // checkbox is cleared.
            setTarget(-1, "", 0)
            _locateAreaList.value = arrayListOf()
        }

        setResultApiNull()
    }

    fun setTarget(code: Int, name: String, userId : Int) {
        this.targetTypeCode.value = code
        this.targetName.value = name
        this.targetId = userId

        // The two loads run as separate coroutines on ioContext and may finish in either order;
        // only the list load touches resultApi.
        requestDeliveryLocateConfigObjLoad()
        requestDeliveryLocateAreaList()
    }

    /**
     * Choosing company targets the selected company right away; group or shop leaves the target
     * empty until the user picks one from the list shown by showUserList.
     */
    fun setTargetTypeCode(code : Int) {
        if(code == 0) {
            setTarget(0, selCompany.value.second, selCompany.value.first)
        } else {
            isSettingLocateOtherOrderImpossible.value = false
            _locateAreaList.value = arrayListOf()
            targetTypeCode.value = code
            targetName.value = ""
            targetId = 0
        }
    }

    /**
     * getCompanyList comes from BaseViewModel; the resulting dialog is expected to call back into
     * setCompany.
     */
    fun showCompanyList() {
        this.event(AppEvent.EventList(AppEvent.DLG_COMPANY_LIST, getCompanyList()))
    }


    /**
     * Opens no dialog for the company type or any other code, since a company target needs no
     * extra pick.
     */
    fun showUserList() {
        if (1 == targetTypeCode.value) {
            searchShopGroupList(selCompany.value.first)
        } else if (2 == targetTypeCode.value) {
            searchShopList(selCompany.value.first)
        }
    }

    private fun searchShopGroupList(companyId: Int) {
        // Launched without ioContext, unlike the other requests, so it runs on viewModelScope's
        // default context.
        viewModelScope.launch {
            _resultApiLoadingFlow.value = ResultApi.Loading()

            repository.getShopManagerGroupList(
                loginKey = getLoginKey(),
                companyId = companyId
            ).collectLatest {
                when(it) {
                    is ResultApi.Success -> {
                        event(AppEvent.EventList(AppEvent.DLG_SHOP_GROUP_LIST, it.data.list))
                        // The group list goes to the dialog event and not to a flow, so status is
                        // reset to idle once the event is sent.
                        _resultApiLoadingFlow.value = ResultApi.NullResult()
                    }

                    is ResultApi.ApiError -> {
                        _resultApiLoadingFlow.value = ResultApi.ApiError(it.message)
                    }

                    else -> {
                        _resultApiLoadingFlow.value = ResultApi.NullResult()
                    }
                }
            }

        }

    }

    private fun searchShopList(companyId: Int) {
        viewModelScope.launch {
            _resultApiLoadingFlow.value = ResultApi.Loading()

            // Requests shops of the selected company with the other filters fixed at -1, an empty
            // name and 0.
            repository.getShopSearch(
                loginKey = getLoginKey(),
                companyId = companyId,
                level = -1,
                name = "",
                shopManagerGroupId = 0
            ).collectLatest {
                when(it) {
                    is ResultApi.Success -> {
                        event(AppEvent.EventList(AppEvent.DLG_SHOP_LIST, it.data.list))
                        _resultApiLoadingFlow.value = ResultApi.NullResult()
                    }

                    is ResultApi.ApiError -> {
                        _resultApiLoadingFlow.value = ResultApi.ApiError(it.message)
                    }

                    else -> {
                        _resultApiLoadingFlow.value = ResultApi.NullResult()
                    }
                }
            }
        }
    }

    /**
     * NullResult is the idle state that the flow starts with.
     */
    private fun setResultApiNull() {
        _resultApiLoadingFlow.value = ResultApi.NullResult()
    }

    /**
     * Changes only local state; saveDeliveryLocateAreaFlag must be called for the change to reach
     * the server.
     */
    fun setCheck(isChecked: Boolean) {
        isSettingLocateOtherOrderImpossible.value = isChecked
    }

}
