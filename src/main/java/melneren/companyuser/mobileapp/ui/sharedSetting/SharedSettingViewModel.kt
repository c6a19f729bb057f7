/*
 * Keeps the company whose order-sharing entries are shown, and publishes those entries through the
 * sharedList state flow. Call selCompanySet before requestCompanyOrderShareList, because the list
 * request reads selCompany.company_id. The delete and state-change requests run on the IO context
 * and reload the list when they succeed. Each successful load replaces sharedList with sorted
 * entries and sends SET_LIST, while API errors send FAIL.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.Collator
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.comparisons.compareBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.base.BaseViewModel
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingItem
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingRepository

@HiltViewModel
class SharedSettingViewModel @Inject constructor(
    private val repository: SharedSettingRepository,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultDispatcher: CoroutineContext
) : BaseViewModel(mainContext, ioContext, defaultDispatcher) {
    /**
     * Holds a default Item until selCompanySet runs, so a list request made earlier sends this
     * default company_id.
     */
    var selCompany = ObjRegCompanyList.Item()
    var sharedList = MutableStateFlow<List<SharedSettingItem.Item>>(emptyList())

    /**
     * Orders items by owner_id using the default locale's collation rules rather than raw
     * character codes.
     */
    private val OwnerIdAsc: Comparator<SharedSettingItem.Item> = object : Comparator<SharedSettingItem.Item> {
        private val collator = Collator.getInstance()
        override fun compare(_item1: SharedSettingItem.Item, _item2: SharedSettingItem.Item): Int {
            val ownerId1=_item1.owner_id
            val ownerId2=_item2.owner_id
            return collator.compare(ownerId1,ownerId2)
        }
    }
    var selItem = SharedSettingItem.Item()
    /**
     * Orders items by ascending view_seq, so for example 2 against 5 gives -1, and equal values
     * give 0.
     */
    private val ViewSeqAsc: Comparator<SharedSettingItem.Item> = object : Comparator<SharedSettingItem.Item> {
        override fun compare(item1: SharedSettingItem.Item, item2: SharedSettingItem.Item): Int {
            if(item1.view_seq==item2.view_seq) return 0
            return if (item1.view_seq < item2.view_seq) -1 else 1
        }
    }

    companion object {
        val KEY_OBJ_MENU_0 = 0
        val KEY_OBJ_MENU_1 = 1
        val KEY_OBJ_MENU_2 = 2
        val KEY_OBJ_MENU_3 = 3
    }

    /**
     * A selCompanyId of zero or less selects the logged-in company. If appCore, appDoc or
     * selLoginCompany is null, it returns and leaves selCompany unchanged.
     */
    fun selCompanySet(selCompanyId: Int, selCompanyName: String?){
        if(selCompanyId<=0){
            val selLoginCompany = appCore?.appDoc?.selLoginCompany ?: return
            selCompany=selLoginCompany
        }else{
            // Creates a new Item before setting its fields, so the object previously held
            // (possibly the login company itself) is not modified.
            selCompany=ObjRegCompanyList.Item()
            selCompany.company_id=selCompanyId
            selCompany.company_name=selCompanyName
        }
    }

    fun requestCompanyOrderShareDel(company_id: Int,share_company_id :Int){
        // Without a login key no request is sent and no event fires.
        val loginKey: String = appCore?.appDoc?.loginKey ?: return
        viewModelScope.launch(ioContext) {
            repository.getCompanyOrderShareDel(loginKey, company_id,share_company_id).collectLatest {result ->
                when (result) {
                    is ResultApi.Success -> {
                        // Reloads the list so that sharedList no longer shows the deleted share.
                        requestCompanyOrderShareList()
                    }
                    is ResultApi.ApiError -> {
                        event( AppEvent.Event(AppEvent.FAIL))
                    }
                    else -> {

                    }

                }
            }
        }
    }
    fun requestCompanyOrderShareStateChange(share_company_id:Int,company_id: Int,share_state :Int){
        val loginKey: String = appCore?.appDoc?.loginKey ?: return
        viewModelScope.launch(ioContext) {
            // The repository takes share_company_id before company_id here, which is the reverse
            // of the delete call's order.
            repository.CompanyOrderShareStateChange(loginKey, share_company_id,company_id,share_state).collectLatest {result ->
                when (result) {
                    is ResultApi.Success -> {
                        requestCompanyOrderShareList()
                    }
                    is ResultApi.ApiError -> {
                        event( AppEvent.Event(AppEvent.FAIL))
                    }
                    else -> {

                    }

                }
            }
        }
    }
    fun requestCompanyOrderShareList(){
        val loginKey: String = appCore?.appDoc?.loginKey ?: return
        viewModelScope.launch(ioContext) {
            repository.getCompanyOrderShareList(loginKey,selCompany.company_id).collectLatest {result ->
                when (result) {
                    is ResultApi.Success -> {
                        // Sorts by company_name, then by share_company_name within equal company
                        // names, so (B,X), (A,Z), (A,Y) become (A,Y), (A,Z), (B,X).
                        sharedList.value=result.data.list.sortedWith(compareBy({it.company_name}, {it.share_company_name}))
                        event( AppEvent.Event(AppEvent.SET_LIST))
                    }
                    is ResultApi.ApiError -> {
                        // Passes the API's message along, which the delete and state-change
                        // failures do not.
                        event( AppEvent.Event(AppEvent.FAIL, message = result.message))
                    }
                    else -> {

                    }

                }
            }
        }
    }
}
