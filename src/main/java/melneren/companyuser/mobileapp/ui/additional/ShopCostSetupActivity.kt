/*
 * Drives a screen for setting up a shop's additional cost: it reads the starting company and shop
 * from the launching intent into ShopCostSetupViewModel, then collects two flows from that view
 * model while the screen is at least STARTED. API results toggle the loading indicator and surface
 * messages, and AppEvents open toasts, message boxes or chooser dialogs. Choices made in those
 * dialogs, and the values typed into the cost fields, are written back to the view model, so the
 * view model holds all selection state.
 */
package melneren.companyuser.mobileapp.ui.additional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.CustomDialog
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.databinding.ActivityShopOrderSetUpBinding
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.model.DialogItem
import melneren.companyuser.mobileapp.model.ShopSearch
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgAdapter
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgCompanyAdapter
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgShopSearchAdapter

@AndroidEntryPoint
class ShopCostSetupActivity : Hilt_ShopCostSetupActivity() {
    internal val viewModel by viewModels<ShopCostSetupViewModel>()
    /**
     * Lazy, so setContentView runs on the first access, which is in onCreate right after
     * super.onCreate; touching binding earlier would inflate the layout before the activity is
     * created.
     */
    private val binding: ActivityShopOrderSetUpBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_shop_order_set_up
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.activity = this

        intent?.let {
            // Missing extras fall back to id 0 and an empty name, so the view model is always
            // given a company and a shop, even when the intent carries none.
            val companyId: Int = it.getIntExtra(getString(R.string.key_company_id), 0)
            val companyName: String = it.getStringExtra(getString(R.string.key_company_name)) ?: ""
            viewModel.setCompany(companyId, companyName)
            val shopId: Int = it.getIntExtra(getString(R.string.key_shop_id), 0)
            val shopName: String = it.getStringExtra(getString(R.string.key_shop_name)) ?: ""
            viewModel.setShop(shopId, shopName)
        }

        launchInLifecycle(viewModel.ioContext()) {
            // collectLatest cancels the handling of the previous result when a new one arrives;
            // the message box is launched on the main context because collection runs on the IO
            // context.
            viewModel.resultApi.collectLatest {
                if (it is ResultApi.Success) {
                    // A Success with a non-empty ret_msg shows that message in addition to hiding
                    // the loading indicator below.
                    if (it.data.ret_msg.length > 0) {
                        launch(viewModel.mainContext()) {
                            showMessageBox(it.data.ret_msg)
                        }
                    }
                }
                resultApiLoading(it)
            }
        }

        launchInLifecycle(viewModel.ioContext()) {
            // Plain collect, unlike the result flow above, so every event is handled in order and
            // none is dropped by a newer one.
            viewModel.eventFlow.collect { event ->
                launch(viewModel.mainContext()) {
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * Only Loading turns the indicator on; every other result turns it off, and an ApiError also
     * shows a toast unless TsUtil.isEmptyString reports its message empty.
     */
    fun resultApiLoading(result: ResultApi<*>, isFinish: Boolean = false) {
        when (result) {
            is ResultApi.Loading<*> -> displayLoading(true)
            is ResultApi.ApiError<*> -> {
                displayLoading(false)

                if (!TsUtil.isEmptyString(result.message)) {
                    getAppCore()?.showToast(result.message)
                }
            }
            is ResultApi.Success<*> -> {
                displayLoading(false)
            }
            else -> {
                displayLoading(false)
            }
        }
    }

    private fun showOrderSetupMeasure(num: Int, list: List<DialogItem>) {
        if (list.isEmpty()) {
            showToast(getString(R.string.empty_result_data))
            return
        }

        val view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        val title = getString(R.string.choose)
        // createDialog may return null, in which case the list is still built but nothing is
        // shown.
        val dialog: CustomDialog? = createDialog(title, view = view)

        recyclerView.adapter =
            DlgAdapter(list) { dialogItem ->
                dialog?.dismiss()
                // The chosen item's value reaches setMeasure only when num is
                // DLG_COST_SETUP_MEASURE; any other num just closes the dialog.
                if (num == AppEvent.DLG_COST_SETUP_MEASURE) {
                    viewModel.setMeasure(dialogItem.value)
                }
            }

        dialog?.show()
    }

    fun saveShopOrderSetup() {
        // Thousands separators are stripped before parsing, so "1,500" becomes 1500, while empty
        // text, "abc" or a number beyond Int range becomes 0.
        val additionalCost: Int = binding.edtAdditionalCost.text.toString().replace(",", "").toIntOrNull() ?: 0
        val memo = binding.edtAdditionalCostMemo.text.toString()
        viewModel.requestShopOrderSetupObjSave( additionalCost, memo)
    }

    internal fun handleEvent(event: AppEvent) {
        when (event) {
            is AppEvent.Toast -> showToast(event.message)
            is AppEvent.createMessageBox -> showDialog(event.title, event.content, event.cancel, event.center, event.ok, event.event, isCopy = event.is_copy)
            is AppEvent.EventList -> {
                // The list is cast to the element type that matches event.num; numbers not listed
                // here are ignored.
                when (event.num) {
                    AppEvent.DLG_COST_SETUP_MEASURE -> showOrderSetupMeasure(event.num, event.list as List<DialogItem>)
                    AppEvent.DLG_COMPANY_LIST -> showRegCompanyList(event.list as List<ObjRegCompanyList.Item>)
                    AppEvent.DLG_SHOP_LIST -> searchShopList(event.list as List<ShopSearch.ShopSearchItem>)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Public entry that sends the typed search text to the view model; the result comes back as a
     * DLG_SHOP_LIST event, which the private overload below turns into a chooser.
     */
    fun searchShopList() {
        viewModel.searchShopList(binding.edtShopFind.text.toString())
    }

    private fun searchShopList(list: List<ShopSearch.ShopSearchItem>) {
        if (list.isEmpty()) {
            showToast(getString(R.string.failed_shop_size_0))
            return
        }
        val title = getString(R.string.choose)

        val view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val ok: String = getString(R.string.close)
        val dialog: CustomDialog? = createDialog(title, ok = ok, view = view)

        recyclerView.adapter = DlgShopSearchAdapter(list) { dialogItem ->
            dialog?.dismiss()

            // Picking a shop replaces the shop that was set from the intent in onCreate.
            viewModel.setShop(dialogItem.shop_id, dialogItem.shop_name)

        }

        dialog?.show()
    }

    /**
     * Lifecycle이 STARTED 상태일 때마다 block 실행
     */
    protected fun LifecycleOwner.launchInLifecycle(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Because repeatOnLifecycle cancels the block on stop and runs it again on start, both
        // collectors in onCreate resubscribe each time the screen comes back to the foreground.
        lifecycleScope.launch(context) { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        // Dispatches to the main context so callers on the IO context can call this directly; an
        // empty message shows nothing.
        lifecycleScope.launch(viewModel.mainContext()) {
            if (msg.isNotEmpty()) {
                Toast.makeText(this@ShopCostSetupActivity, msg, duration).show()
            }
        }
    }

    protected fun showDialog(
        title: String = this@ShopCostSetupActivity.getString(R.string.alert),
        content: String = "",
        cancel: String? = null,
        center: String? = null,
        ok: String = this@ShopCostSetupActivity.getString(R.string.ok),
        event: CustomDialogListener? = null,
        view: View? = null,
        isCopy: Boolean = false,
    ) {
        // No alert is opened once the activity is finishing, so late events do not attach dialogs
        // to a closing window.
        if (!isFinishing) {
            getAppCore()?.onOpenAlert(this, title, content, cancel, center, ok, event, view, isCopy)
        }
    }

    protected fun createDialog(
        title: String = this@ShopCostSetupActivity.getString(R.string.alert),
        content: String = "",
        cancel: String? = null,
        center: String? = null,
        ok: String = this@ShopCostSetupActivity.getString(R.string.ok),
        event: CustomDialogListener? = null,
        view: View? = null,
        isCopy: Boolean = false,
    ): CustomDialog? {
        var dialog: CustomDialog? = null
        if (!isFinishing) {
            // The result is null when the activity is finishing or getAppCore returns null;
            // callers therefore use dialog?.
            dialog = getAppCore()?.onCreateAlert(this, title, content, cancel, center, ok, event, view, isCopy)
        }
        return dialog
    }

    private fun showRegCompanyList(list: List<ObjRegCompanyList.Item>) {
        if(list.isEmpty()){
            showToast(getString(R.string.failed_company_size_0))
            return
        }
        val title = getString(R.string.choose)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val ok: String = getString(R.string.close)
        val dialog: CustomDialog? = createDialog(title, ok = ok, view = view)

        recyclerView.adapter = DlgCompanyAdapter(list) { item ->
            dialog?.dismiss()
            // Picking a company replaces the company that was set from the intent in onCreate.
            viewModel.setCompany(item.company_id, item.company_name)
        }

        dialog?.show()
    }
}
