package melneren.companyuser.mobileapp.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.event.EventFlow
import melneren.companyuser.mobileapp.event.MutableEventFlow
import melneren.companyuser.mobileapp.event.asEventFlow
import melneren.companyuser.mobileapp.`object`.ObjLoginInfoHttp
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList

/**
 * BaseViewModel is an open base class that extends ViewModel and implements some common functionalities.
 *
 * @param mainContext CoroutineContext for main (UI) thread
 * @param ioContext CoroutineContext for IO operations
 * @param defaultContext CoroutineContext for default operations
 */
open class BaseViewModel @Inject constructor(
        @MainDispatcher private val mainContext: CoroutineContext,
        @IoDispatcher private val ioContext: CoroutineContext,
        @DefaultDispatcher private val defaultContext: CoroutineContext,
) : ViewModel() {
    private lateinit var loginKey: String
    private lateinit var userInfo: ObjLoginInfoHttp
    private val _eventFlow: MutableEventFlow<AppEvent>
    val eventFlow: EventFlow<AppEvent>

    // 코루틴 해당 스레드에서 돌기 위해서는 UI 작업, IO를 사용할 경우 따로 컨텍스트를 만들어야 한다.
    init {
        // Load the login key and user info from AppDoc in the background.
        viewModelScope.launch(ioContext) { val key = appCore?.appDoc?.loginKey ?: ""; synchronized(this@BaseViewModel) { if (!::loginKey.isInitialized) loginKey = key } }
        // Both loads run asynchronously, so loginKey and userInfo may still be unset when read;
        // the getters below check isInitialized and read synchronously instead.
        viewModelScope.launch(ioContext) { userInfo = appCore?.appDoc?.mLoginInfoHttp ?: ObjLoginInfoHttp() }

        _eventFlow = MutableEventFlow()
        eventFlow = _eventFlow.asEventFlow()
    }
    /**
     * Returns at once; the emit happens in a launched coroutine.
     */
    fun event(event: AppEvent){ // emits the event on ioContext
        viewModelScope.launch(ioContext) { _eventFlow.emit(event) }
    }

    // If the background load has not finished yet, read the login key synchronously.
    fun getLoginKey(): String = synchronized(this) { if (::loginKey.isInitialized) loginKey else null } ?: runBlocking(ioContext) { appCore?.appDoc?.loginKey ?: "" }.let { key -> synchronized(this) { if (!::loginKey.isInitialized) loginKey = key; loginKey } }

    /**
     * When not yet loaded, this blocks the calling thread until the read on ioContext finishes,
     * and falls back to an empty ObjLoginInfoHttp when appCore or appDoc is null.
     */
    @Throws(InterruptedException::class)
    fun getUserInfo() : ObjLoginInfoHttp = if (::userInfo.isInitialized) userInfo else runBlocking(ioContext) { (appCore?.appDoc?.mLoginInfoHttp ?: ObjLoginInfoHttp()).also { userInfo = it } }

    fun setLoginKey(key: String) { synchronized(this) { loginKey = key } }

    val appCore: AppCore? get() = AppCore.getInstance()

    /**
     * Gives a new empty list when no company list is available.
     */
    fun getCompanyList(): ArrayList<ObjRegCompanyList.Item> = appCore?.appDoc?.mRegCompanyList?.list ?: ArrayList()


    val loginCompany:ObjLoginInfoHttp
        @Throws(InterruptedException::class)
        get() = this.getUserInfo()

    /**
     * Reads appDoc on every access rather than the cached userInfo; gives 0 when appCore, appDoc
     * or the login info is null.
     */
    val loginCompanyId: Int get() = appCore?.appDoc?.mLoginInfoHttp?.sel_company_id ?: 0

    fun ioContext(): CoroutineContext = ioContext

    fun mainContext(): CoroutineContext = mainContext

}
