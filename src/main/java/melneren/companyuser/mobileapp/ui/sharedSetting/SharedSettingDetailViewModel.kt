/*
 * Loads and saves the order-sharing settings between a company and a shared company, and reports
 * each outcome to the screen as an event. Each request reads the login key from appCore, then
 * launches on the IO context in viewModelScope. It collects the repository flow and turns Success
 * and ApiError results into AppEvent values passed to event. The load reads the companyId and
 * sharedCompanyId fields, so they must be set before it runs. The save takes every value as an
 * argument.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting

import android.content.Context

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import melneren.companyuser.mobileapp.di.DefaultDispatcher
import melneren.companyuser.mobileapp.di.IoDispatcher
import melneren.companyuser.mobileapp.di.MainDispatcher
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.`object`.ObjKeyStringPair
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.ui.base.BaseViewModel
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingRepository

@HiltViewModel
class SharedSettingDetailViewModel @Inject constructor(
    private val repository: SharedSettingRepository,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultDispatcher: CoroutineContext,
    @ApplicationContext private val context: Context
) : BaseViewModel(mainContext, ioContext, defaultDispatcher) {

    /**
     * Set these before requestCompanyOrderShareObjLoad, which reads companyId and sharedCompanyId
     * inside its launched coroutine.
     */
    var companyId = 0
    var originShareCompanyId = 0
    var shareConfigFlag = 0
    var sharedCompanyId = 0
    var companyName = ""
    var syncLock = Object()

    /**
     * Each selected fee unit starts at the key-0 entry, the same key and label as the first
     * element of pairList.
     */
    var selSendFeeMeasure = ObjKeyStringPair(0, "원")
    var selRecvFeeMeasure = ObjKeyStringPair(0, "원")
    var selRecvDriverFeeMeasure = ObjKeyStringPair(0, "원")

    /**
     * These are the two unit choices for fees, keyed 0 and 1.
     */
    val pairList = listOf(ObjKeyStringPair(0, "원"), ObjKeyStringPair(1, "%"))

    fun requestCompanyOrderShareObjLoad() {
        // The key is read on the caller's thread before the launch. If it is null, the coroutine
        // does nothing and no event is sent, not even FAIL.
        val loginKey = appCore?.appDoc?.loginKey
        viewModelScope.launch(ioContext) {
            loginKey?.let {
                // collectLatest cancels the handling of an earlier result if the flow emits again
                // before that handling finishes.
                repository.getCompanyOrderDetailLoad(
                    it, companyId, sharedCompanyId
                ).collectLatest { result ->
                    when (result) {
                        is ResultApi.Success -> {
                            // A null or empty list counts as a failure with no message. Otherwise
                            // only the first element reaches the UI.
                            if (result.data.list.isNullOrEmpty()) {
                                event(AppEvent.Event(AppEvent.FAIL))
                            } else {
                                event(
                                    AppEvent.SharedUIEvent(
                                        result.data.list.first()
                                    )
                                )
                            }
                        }

                        is ResultApi.ApiError -> {
                            // Results that are neither Success nor ApiError fall into the empty
                            // else branch, so the screen gets no event for them.
                            event(
                                AppEvent.Event(
                                    AppEvent.FAIL,
                                    message = result.message
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * These parameters shadow the class fields of the same names. The request uses the arguments,
     * and this method never updates the fields.
     */
    fun requestCompanyOrderShareObjSave(
        companyId: Int,
        originShareCompanyId: Int,
        shareConfigFlag: Int,
        sharedCompanyId: Int,
        shareSendFee: String,
        shareSendFeeMeasure: Int,
        shareSendFeeFlag: Int,
        shareRecvFee: String,
        shareRecvFeeMeasure: Int,
        shareRecvFeeFlag: Int,
        shareRecvDriveree: String,
        shareRecvDriverFeeMeasure: Int,
        shareRecvDriverFeeFlag: Int,
        memo: String,
        shareFlagA: Int,
        shareFlagB: Int
    ) {
        // As in the load, a null login key means the save is skipped without any event.
        val loginKey = appCore?.appDoc?.loginKey
        viewModelScope.launch(ioContext) {
            loginKey?.let {
                repository.saveSharedOrderDetail(
                    it, companyId, originShareCompanyId, shareConfigFlag, sharedCompanyId,
                    shareSendFee, shareSendFeeMeasure, shareSendFeeFlag, shareRecvFee,
                    shareRecvFeeMeasure, shareRecvFeeFlag, shareRecvDriveree,
                    shareRecvDriverFeeMeasure, shareRecvDriverFeeFlag, memo, shareFlagA,
                    shareFlagB
                ).collectLatest {
                    when (it) {
                        is ResultApi.Success -> {
                            // Any Success counts as saved, and its data is not checked.
                            event(AppEvent.Event(AppEvent.SUCCESS))
                        }

                        is ResultApi.ApiError -> {
                            event(
                                AppEvent.Event(
                                    AppEvent.FAIL,
                                    message = it.message
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
