/*
 * Location setup screen that loads a company and a target (user type, name, id) from the launching
 * intent into LocateSetupViewModel, then collects two flows from that view model while the screen
 * is started. For API results, a Success shows its message and closes the screen when ret_cd is
 * positive; any other result only toggles the loading display. App events are moved onto the main
 * context and turned into toasts, alert boxes or selection dialogs. Each selection dialog, when an
 * item is tapped, dismisses itself and writes the chosen company or target back into the view
 * model.
 */
package melneren.companyuser.mobileapp.ui.locate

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
import melneren.companyuser.mobileapp.databinding.ActivityCompanyDeliveryLocateSetupBinding
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.model.KeyValueItem
import melneren.companyuser.mobileapp.model.ShopSearch
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList
import melneren.companyuser.mobileapp.retrofit.ResultApi
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgCompanyAdapter
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgKeyValueAdapter
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgShopSearchAdapter
import melneren.companyuser.mobileapp.ui.locate.adapter.LocateAreaListAdapter

@AndroidEntryPoint
class LocateSetupActivity: Hilt_LocateSetupActivity() {
    internal val viewModel: LocateSetupViewModel by viewModels()
    /**
     * The layout becomes the content view only when binding is first read, which is the
     * lifecycleOwner assignment in onCreate, so no view may be touched before that line.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCompanyDeliveryLocateSetupBinding>(
            this,
            R.layout.activity_company_delivery_locate_setup
        )
    }
    private val locateAdapter by lazy {
        // The click lambda is empty, so tapping an area row triggers nothing from this screen.
        LocateAreaListAdapter {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner must be set here, or observable values bound in the layout will not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.activity = this

        binding.rvLocate.adapter = locateAdapter

        // Missing extras fall back to 0 and an empty string, so a bare intent calls setCompany(0,
        // "") and setTarget(0, "", 0).
        intent?.let { intent ->
            val company_id = intent.getIntExtra(getString(R.string.key_company_id), 0)
            val company_name = intent.getStringExtra(getString(R.string.key_company_name)) ?: ""
            viewModel.setCompany(company_id, company_name)

            val user_type = intent.getIntExtra(getString(R.string.key_user_type), 0)
            val user_name = intent.getStringExtra(getString(R.string.key_user_name)) ?: ""
            val user_id = intent.getIntExtra(getString(R.string.key_user_id), 0)
            viewModel.setTarget(user_type, user_name, user_id)
        }

        // collectLatest cancels handling of a result when a newer one arrives.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.resultApi.collectLatest { result->
                if(result is ResultApi.Success) {
                    if(result.data.ret_msg.isNotEmpty()) appCore?.showToast(result.data.ret_msg)
                    // A ret_cd of 0 or below keeps the screen open after the toast, so the user
                    // can retry.
                    if(result.data.ret_cd > 0) finish()
                }
                else {
                    resultApiLoading(result)
                }
            }
        }

        // Events are collected off the main thread, but each one is relaunched on the main context
        // because handleEvent shows UI.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.eventFlow.collect { event->
                launch(viewModel.mainContext()) {
                    handleEvent(event)
                }
            }
        }
    }


    internal fun handleEvent(event: AppEvent) {
        when (event) {
            is AppEvent.Toast -> {
                showToast(event.message)
            }
            is AppEvent.createMessageBox -> {
                showDialog(event.title, event.content, event.cancel, event.center, event.ok, event.event, null, event.is_copy)
            }
            is AppEvent.EventList -> {
                // The list is cast without a check, so whoever sends the event must pair each
                // dialog code with a list of the matching element type.
                when (event.num) {
                    AppEvent.DLG_COMPANY_LIST -> {
                        showRegCompanyList(event.list as List<ObjRegCompanyList.Item>)
                    }
                    AppEvent.DLG_SHOP_LIST -> {
                        searchShopList(event.list as List<ShopSearch.ShopSearchItem>)
                    }
                    AppEvent.DLG_SHOP_GROUP_LIST -> {
                        searchShopGroupList(event.list as List<KeyValueItem>)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    private fun searchShopGroupList(list: List<KeyValueItem>) {
        // On an empty list the user gets a toast and no dialog is built.
        if(list.isEmpty()) {
            showToast(getString(R.string.failed_shop_group_size_0))
        }
        else {
            val title = getString(R.string.choose)
            val view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null)
            val rv = view.findViewById<RecyclerView>(R.id.recycler_view)
            val ok = getString(R.string.close)

            val dialog = createDialog(title = title, ok = ok, view = view)
            // The adapter is attached after createDialog returns so that its callback can capture
            // the dialog and dismiss it.
            rv.adapter = DlgKeyValueAdapter(list) {
                dialog?.dismiss()
                // Target type 1 takes the item value as the name and the item key as the id.
                viewModel.setTarget(1, it.value, it.key)
            }

            dialog?.show()
        }
    }

    private fun searchShopList(list: List<ShopSearch.ShopSearchItem>) {
        if(list.isEmpty()) {
            showToast(getString(R.string.failed_shop_size_0))
        }
        else {
            val title = getString(R.string.choose)
            val view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null)
            val rv = view.findViewById<RecyclerView>(R.id.recycler_view)
            val ok = getString(R.string.close)

            val dialog = createDialog(title = title, ok = ok, view = view)
            rv.adapter = DlgShopSearchAdapter(list) {
                dialog?.dismiss()
                // Target type 2 records the picked shop's name and id.
                viewModel.setTarget(2, it.shop_name, it.shop_id)
            }

            dialog?.show()
        }
    }

    private fun showRegCompanyList(list: List<ObjRegCompanyList.Item>) {
        if(list.isEmpty()) {
            showToast(getString(R.string.failed_company_size_0))
        }
        else {
            val title = getString(R.string.choose)
            val view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null)
            val rv = view.findViewById<RecyclerView>(R.id.recycler_view)
            val ok = getString(R.string.close)

            val dialog = createDialog(title = title, ok = ok, view = view)
            rv.adapter = DlgCompanyAdapter(list) {
                dialog?.dismiss()
                // A pick replaces the company that the intent set at start.
                viewModel.setCompany(it.company_id, it.company_name)
            }

            dialog?.show()
        }
    }

    /**
     * Api 결과 여부 체크
     */
    fun resultApiLoading(result: ResultApi<*>, isFinish: Boolean = false) {
        // Only Loading shows the indicator; every other branch hides it, and ApiError also shows
        // its message when TsUtil does not treat it as empty.
        when (result) {
            is ResultApi.Loading -> {
                displayLoading(true)

            }
            is ResultApi.ApiError -> {
                displayLoading(false)
                if(!TsUtil.isEmptyString(result.message)) {
                    appCore?.showToast(result.message)
                }
            }
            is ResultApi.Success -> {
                displayLoading(false)

            }
            else -> {
                displayLoading(false)

            }
        }
    }


    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        // Launching on the main context lets callers on any thread use this, and an empty message
        // shows nothing.
        lifecycleScope.launch(viewModel.mainContext()){
            if (msg.isNotEmpty()) {
                Toast.makeText(this@LocateSetupActivity, msg, duration).show()
            }
        }
    }

    /**
     * Runs the block each time the lifecycle reaches STARTED
     */
    protected fun LifecycleOwner.repeatOnStarted(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        // repeatOnLifecycle cancels the block when the screen stops and runs it again on each
        // return to STARTED, so both collectors subscribe again after the app comes back to the
        // foreground.
        lifecycleScope.launch(context) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    protected fun showDialog(
        title: String = getString(R.string.alert),
        content: String = "",
        cancel: String? = null,
        center: String? = null,
        ok: String = getString(R.string.ok),
        event: CustomDialogListener? = null,
        view: View? = null,
        isCopy: Boolean = false
    ) {
        // A finishing activity opens no alert, so late events arriving during close are dropped.
        if(!isFinishing) {
            appCore?.onOpenAlert(this, title, content, cancel, center, ok, event, view, isCopy)
        }
    }

    protected fun createDialog(
        title: String = getString(R.string.alert),
        content: String = "",
        cancel: String? = null,
        center: String? = null,
        ok: String = getString(R.string.ok),
        event: CustomDialogListener? = null,
        view: View? = null,
        isCopy: Boolean = false
    ): CustomDialog? {
        // The result stays null when the activity is finishing or appCore is null, and the
        // callers' safe calls then show nothing.
        var dialog: CustomDialog? = null
        if(!isFinishing) {
            dialog = appCore?.onCreateAlert(this, title, content, cancel, center, ok, event, view, isCopy)
        }
        return dialog
    }
}
