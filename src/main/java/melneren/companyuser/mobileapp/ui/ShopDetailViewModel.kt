/*
 * Loads a shop manager's group list through the repository and exposes it as LiveData, with a
 * placeholder entry first. searchShopGroupList starts a coroutine in viewModelScope and collects
 * the repository flow. On success it posts a new list to groupList. liveData returns that same
 * MutableLiveData object, so observers of either property see the same values.
 */
package melneren.companyuser.mobileapp.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.model.KeyValueItem
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.base.BaseViewModel
import melneren.companyuser.mobileapp.ui.locate.LocateSetupRepository

@HiltViewModel
class ShopDetailViewModel @Inject constructor(
    private val repository: LocateSetupRepository,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultDispatcher: CoroutineContext
): BaseViewModel(mainContext, ioContext, defaultDispatcher) {
    val groupList = MutableLiveData<ArrayList<KeyValueItem>>()

    val liveData: MutableLiveData<ArrayList<KeyValueItem>>
        get() = this.groupList

    /**
     * Each call launches a separate collection. collectLatest only cancels handling of an older
     * emission from this flow, so collections started by earlier calls keep running.
     */
    fun searchShopGroupList(apiKey: Int) {
        viewModelScope.launch {
            repository.getShopManagerGroupList(getLoginKey(), apiKey).collectLatest {

                if(it is ResultApi.Success) {
                    ArrayList<KeyValueItem>().apply {

                        // Key 0 is put first as a placeholder option, so the real groups start at
                        // index 1.
                        add(KeyValueItem(0,"-미지정-"))
                        it.data.list.let { l -> addAll(l) }

                        // postValue hands the list to observers on the main thread. Several posts
                        // made before delivery keep only the last one.
                        this@ShopDetailViewModel.groupList.postValue(this)
                    }
                } else if(it is ResultApi.ApiError) {

                }
            }
        }
    }
}
