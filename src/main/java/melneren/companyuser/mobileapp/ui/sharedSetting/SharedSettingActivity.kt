/*
 * Shows the order-share entries for one selected company in a RecyclerView and lets the user act
 * on a tapped entry through a menu dialog. onCreate binds the view model, reads the starting
 * company from the intent, and starts two coroutines tied to the STARTED state. One requests the
 * share list; the other collects the view model's event flow and passes each event to handleEvent
 * on the main context. SET_LIST events resubmit the view model's list to the adapter, and FAIL
 * events show the message and close the open dialog. A single dialog field is shared by the entry
 * menu and a searchable company picker; choosing a company in the picker replaces the selected
 * company and reloads its list.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ListView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.CustomDialog
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager
import melneren.companyuser.mobileapp.databinding.ActivitySharedSettingBinding
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.`object`.ObjKeyObjectPair
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter
import melneren.companyuser.mobileapp.ui.sharedSetting.adapter.SharedSettingAdapter
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingItem

@AndroidEntryPoint
class SharedSettingActivity : Hilt_SharedSettingActivity() {
    /**
     * The first access both inflates the layout and sets it as the content view, so it has to
     * happen in onCreate before any view is used; the binding.activity assignment there triggers
     * it.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySharedSettingBinding>(this, R.layout.activity_shared_setting)
    }
    /**
     * Holds the selected company, the selected entry, the shown list and the event flow; the
     * viewModels delegate keeps it across configuration changes.
     */
    internal val viewModel by viewModels<SharedSettingViewModel>()
    /**
     * Reused by both the entry menu and the company picker; each createMessageBox call overwrites
     * it, so every dismiss elsewhere acts on whichever dialog was made last.
     */
    private var m_custom_dlg: CustomDialog? = null
    /**
     * Filled by searchComapnyList from the registered company list and shown inside the picker
     * dialog.
     */
    private val companyAdapter by lazy { DlgCompanySelectListAdapter(this) }
    private val sharedAdapter by lazy {
        // Every row tap is routed to clickAdapter with the tapped item.
        SharedSettingAdapter { item ->
            clickAdapter(item)
        }
    }

    /**
     * The menu depends on which side of the share the selected company is on. Example: selCompany
     * id 5, item company_id 5 and share_company_id 9 gives MENU_0 and MENU_1. Item company_id 9,
     * share_company_id 5, share_state_cd 1 gives only MENU_3, and any other state code gives
     * MENU_2.
     */
    private fun clickAdapter(item: SharedSettingItem.Item) {
        // A company id of 0 comes from a missing intent extra or no pick yet, and in that case no
        // menu opens.
        if (viewModel.selCompany.company_id <= 0) return
        // Stored so the list click listener below and the requests it sends act on this entry.
        viewModel.selItem = item

        val title =
            "${getString(R.string.menu_title_main_menu)} (${viewModel.selCompany.company_name})"
        val objList = arrayListOf<ObjKeyObjectPair>()
        if (viewModel.selItem.company_id == viewModel.selCompany.company_id) {
            objList.add(
                ObjKeyObjectPair(
                    SharedSettingViewModel.KEY_OBJ_MENU_0,
                    getString(R.string.company_order_share_menu_0),
                    null
                )
            )
            objList.add(
                ObjKeyObjectPair(
                    SharedSettingViewModel.KEY_OBJ_MENU_1,
                    getString(R.string.company_order_share_menu_1),
                    null
                )
            )
        }
        if (viewModel.selItem.share_company_id == viewModel.selCompany.company_id) {
            // State code 1 offers MENU_3, which requests state 2; any other code offers MENU_2,
            // which requests state 1.
            if (1 == viewModel.selItem.share_state_cd) {
                objList.add(
                    ObjKeyObjectPair(
                        SharedSettingViewModel.KEY_OBJ_MENU_3,
                        getString(R.string.company_order_share_menu_3),
                        null
                    )
                )
            } else {
                objList.add(
                    ObjKeyObjectPair(
                        SharedSettingViewModel.KEY_OBJ_MENU_2,
                        getString(R.string.company_order_share_menu_2),
                        null
                    )
                )
            }
        }

        val view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val lvwItem = view.findViewById<ListView>(R.id.lvw_item)
        lvwItem.adapter = DlgKeyObjectPairAdapter(this, objList)
        // The fourth argument is the row id from DlgKeyObjectPairAdapter, compared against the
        // KEY_OBJ_MENU constants; -1 is treated as no valid row.
        lvwItem.setOnItemClickListener { _, _, _, valueId ->
            when (valueId.toInt()) {
                -1 -> {
                    showMessageBox(getString(R.string.failed_sel_item))
                    return@setOnItemClickListener
                }

                else -> {
                    if (viewModel.selItem.company_id <= 0) {
                        showToast(getString(R.string.failed_not_found_company_order_share))
                        return@setOnItemClickListener
                    }

                    // Opens the detail screen for this existing share, passing both company ids,
                    // and closes the menu once the activity is started.
                    if (valueId.toInt() == SharedSettingViewModel.KEY_OBJ_MENU_0) {
                        val intent = Intent(this, SharedSettingDetailActivity::class.java)
                        intent.putExtra(
                            getString(R.string.key_company_id),
                            viewModel.selItem.company_id
                        )
                        intent.putExtra(
                            getString(R.string.key_company_name),
                            viewModel.selItem.company_name
                        )
                        intent.putExtra(
                            getString(R.string.key_share_company_id),
                            viewModel.selItem.share_company_id
                        )
                        startActivityWithFadeInOut(intent)
                        // Only this branch closes the menu here; after a delete or state change it
                        // stays open until setListView or a FAIL event closes it.
                        m_custom_dlg?.let { dlg ->
                            dlg.dismiss() //clear
                        }
                    } else if (valueId.toInt() == SharedSettingViewModel.KEY_OBJ_MENU_1) {
                        // The helper shows a toast and returns false unless both ids are positive,
                        // so a request is sent only with both ids set.
                        if (faildCompanyOrderToast(
                                viewModel.selItem.company_id,
                                viewModel.selItem.share_company_id
                            )
                        ) {
                            // The outcome comes back later through the event flow as SET_LIST or
                            // FAIL.
                            viewModel.requestCompanyOrderShareDel(
                                viewModel.selItem.company_id,
                                viewModel.selItem.share_company_id
                            )
                        }
                    } else if (valueId.toInt() == SharedSettingViewModel.KEY_OBJ_MENU_2) {
                        if (faildCompanyOrderToast(
                                viewModel.selItem.company_id,
                                viewModel.selItem.share_company_id
                            )
                        ) {
                            viewModel.requestCompanyOrderShareStateChange(
                                viewModel.selItem.company_id,
                                viewModel.selItem.share_company_id,
                                1
                            )
                        }
                    } else if (valueId.toInt() == SharedSettingViewModel.KEY_OBJ_MENU_3) {
                        if (faildCompanyOrderToast(
                                viewModel.selItem.company_id,
                                viewModel.selItem.share_company_id
                            )
                        ) {
                            viewModel.requestCompanyOrderShareStateChange(
                                viewModel.selItem.company_id,
                                viewModel.selItem.share_company_id,
                                2
                            )
                        }
                    }
                }
            }

        }
        // Two fixed labels, each followed by one of the entry's company names.
        val desc =
            "발주대리점 : ${viewModel.selItem.company_name}\n수주대리점 : ${viewModel.selItem.share_company_name}"
        // The menu list is the dialog's custom view; only the close button has an action.
        m_custom_dlg = createMessageBox(title,
            desc,
            getString(R.string.close_dialog),
            object : CustomDialogListener {
                override fun onCenterClickListener() {

                }

                override fun onOkClickListener() {
                    m_custom_dlg?.let { dlg ->
                        dlg.dismiss() //clear
                    }
                }

                override fun onCancelClickListener() {

                }
            },
            view
        )

        m_custom_dlg?.show()
    }

    /**
     * Runs on the main context from the collector in onCreate. Events that are not AppEvent.Event,
     * and Event numbers other than SET_LIST and FAIL, are ignored.
     */
    internal fun handleEvent(event: AppEvent) {
        when (event) {
            is AppEvent.Event -> {
                when (event.num) {
                    AppEvent.SET_LIST -> {
                        setListView()
                    }

                    AppEvent.FAIL -> {
                        showToast(event.message)
                        // Closes the open dialog so a failed request does not leave the menu on
                        // screen.
                        m_custom_dlg?.let { dlg ->
                            dlg.dismiss() //clear
                        }

                    }
                }
            }

            else -> {

            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.run {
            layoutManager = CustomLinearLayoutManager(this@SharedSettingActivity)
            adapter = sharedAdapter
        }
        // Shows whatever the view model holds at creation; later contents arrive through SET_LIST.
        sharedAdapter.submitList(viewModel.sharedList.value)
    }

    private fun initToolBar() {
        binding.toolbar.run {
            toolbarTitle.text = getString(R.string.order_share_setting)
            viewBtnBack.setOnClickListener {
                finish()
            }

            // Tints the back button with the skin stored in appCore.appDoc.mSkin.
            ProjectColor.setButtonTint(
                this@SharedSettingActivity,
                viewBtnBack.findViewById<AppCompatImageView>(R.id.view_btn_back),
                appCore.appDoc.mSkin
            )
        }
    }

    private fun initView() {
        // A missing extra gives 0, which makes clickAdapter and startCompanyShareAdd return early
        // until a company is picked.
        val company_id = intent.getIntExtra(getString(R.string.key_company_id), 0)
        val company_name = intent.getStringExtra(getString(R.string.key_company_name))
        viewModel.selCompanySet(company_id, company_name)

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    /**
     * An empty search matches every company; otherwise a company matches if company_num contains
     * the text (for example "12" matches "3120") or TsUtil.isTextSearch accepts its name.
     */
    private fun isShowCompany(item: ObjRegCompanyList.Item, strSearch: String): Boolean {
        if (strSearch == "") return true
        if (item.company_num.contains(strSearch)) return true
        return TsUtil.isTextSearch(item.company_name, strSearch)
    }

    /**
     * Rebuilds companyAdapter from the registered list filtered by strSearch. It returns false,
     * closing the dialog and showing a toast, when there is no registered list or its list is null
     * or empty. A non-empty list with no matches still returns true and leaves the adapter empty.
     */
    private fun searchComapnyList(strSearch: String): Boolean {
        if (appCore.appDoc.mRegCompanyList == null) {
            m_custom_dlg?.let { dlg ->
                if (dlg.isShowing) dlg.dismiss()
                dlg.dismiss() //clear
            }

            showToast(getString(R.string.failed_company_size_0))
            return false
        }

        val companyList = appCore.appDoc.mRegCompanyList.list
        companyList?.run {
            synchronized(Any()) {
                // Cleared first so each call shows only the matches for the current text.
                companyAdapter.clear()
                for (item in this) {
                    item?.run {
                        if (isShowCompany(this, strSearch)) {
                            companyAdapter.addItem(this)
                        }
                    }
                }
            }
        }

        companyAdapter.notifyDataSetChanged()
        if (companyList.isNullOrEmpty()) {
            m_custom_dlg?.let { dlg ->
                if (dlg.isShowing) dlg.dismiss()
                dlg.dismiss() //clear
            }

            showToast(getString(R.string.failed_company_size_0))
            return false
        }
        return true
    }

    /**
     * Runs on SET_LIST: refreshes the rows and closes the open dialog, which ends the menu after a
     * successful delete or state change.
     */
    private fun setListView() {
        sharedAdapter.submitList(viewModel.sharedList.value)

        m_custom_dlg?.dismiss()
    }

    /**
     * Each time the lifecycle reaches STARTED, block starts again in the given context, and it is
     * cancelled when the lifecycle drops below STARTED. So the list request in onCreate is sent
     * again on every return to this screen, for example from SharedSettingDetailActivity.
     */
    protected fun LifecycleOwner.repeatOnStarted(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifecycleScope.launch(context) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    /**
     * Builds the company picker: a search field with the filtered list under it. Nothing happens
     * when no registered list exists.
     */
    fun showRegCompanyList() {
        if (appCore.appDoc.mRegCompanyList == null) return

        val title = getString(R.string.title_activity_user_company_select3)

        val view = LayoutInflater.from(this).inflate(R.layout.layout_text_search, null)
        val edtInputText = view.findViewById<EditText>(R.id.edt_input_text)
        view.findViewById<FloatingActionButton>(R.id.btn_text_clear).setOnClickListener {
            edtInputText.setText("")
        }

        // Each text change refilters the list as the user types.
        edtInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edt: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val searchString = s.toString()
                searchComapnyList(searchString)
            }
        })

        val viewList = LayoutInflater.from(this).inflate(R.layout.layout_small_listview, null)
        val lvwItem = viewList.findViewById<ListView>(R.id.lvw_item)

        // The first fill uses the field's current text, which is empty right after inflation, so
        // every company is listed; the method stops before building the dialog if nothing is
        // available.
        val successSearch = edtInputText.text.toString().let { searchText ->
            searchComapnyList(searchText)
        }

        if (!successSearch) return

        lvwItem.adapter = companyAdapter
        // Picking a company closes the picker, stores the company as selCompany, shows its name
        // and requests its share list.
        lvwItem.setOnItemClickListener { parent, view, position, id ->
            m_custom_dlg?.let { dlg ->
                if (dlg.isShowing) dlg.dismiss()
                dlg.dismiss() //clear
            }
            val item = companyAdapter.getItem(position)
            // run yields null only when getItem returned null, and the also block then shows a
            // message and stops.
            item?.run {
                viewModel.selCompany = this
            }.also { item ->
                if (item == null) {
                    showMessageBox(getString(R.string.failed_sel_item))
                    return@setOnItemClickListener
                }
            }

            binding.tvwCompanySel.text = viewModel.selCompany.company_name
            viewModel.requestCompanyOrderShareList()
        }

        // The search view is the dialog's custom view; the list is appended below it with addView
        // after show.
        m_custom_dlg = createMessageBox(
            title, "", getString(R.string.close_dialog),
            object : CustomDialogListener {
                override fun onCenterClickListener() {
                }

                override fun onOkClickListener() {
                    m_custom_dlg?.dismiss() //clear
                }

                override fun onCancelClickListener() {
                }
            }, view
        )

        m_custom_dlg?.show()

        m_custom_dlg?.let { dlg ->
            dlg.addView(viewList)
            viewList.run {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }

    }

    /**
     * Opens the detail screen for a new share: share_company_id 0, unlike the positive id passed
     * when menu 0 opens an existing entry.
     */
    fun startCompanyShareAdd() {
        if (viewModel.selCompany.company_id <= 0) return

        val intent = Intent(this, SharedSettingDetailActivity::class.java)
        intent.putExtra(getString(R.string.key_company_id), viewModel.selCompany.company_id)
        intent.putExtra(getString(R.string.key_company_name), viewModel.selCompany.company_name)
        intent.putExtra(getString(R.string.key_share_company_id), 0)
        startActivityWithFadeInOut(intent)
    }

    /**
     * Returns true only when both ids are positive; otherwise it shows a toast and returns false.
     */
    private fun faildCompanyOrderToast(company_id: Int, share_company_id: Int): Boolean {
        if (company_id <= 0 || share_company_id <= 0) {
            showToast(getString(R.string.failed_not_found_company_order_share))
            return false
        }
        return true
    }

    /**
     * The binding is touched first so the content view exists before the toolbar, the intent
     * values and the recycler are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.activity = this
        binding.vm = viewModel
        initToolBar()
        initView()
        initRecycler()

        // Requests the list again on every STARTED state, so edits made on the detail screen show
        // up on return.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.requestCompanyOrderShareList()
        }

        repeatOnStarted(viewModel.ioContext()) {
            // Collected on the IO context, but handleEvent touches views, so each event is handled
            // on the main context.
            viewModel.eventFlow.collect { event ->
                launch(viewModel.mainContext()) {
                    handleEvent(event)
                }
            }
        }
    }
}
