/*
 * Edits one order-share setting between the company passed in the launching intent and a share
 * company the user picks. onCreate reads the intent into the view model and may start loading
 * stored values. From then on, the view model's eventFlow drives the screen: a SharedUIEvent fills
 * the form through uiInit, SUCCESS closes the screen, and FAIL shows a toast. The company picker
 * and the fee-measure picker both keep their open dialog in m_custom_dlg. The save reads every
 * form field and hands the values to the view model.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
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
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.CustomDialog
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.databinding.ActivitySharedSettingDetailBinding
import melneren.companyuser.mobileapp.event.AppEvent
import melneren.companyuser.mobileapp.`object`.ObjCompanyOrderShareList
import melneren.companyuser.mobileapp.`object`.ObjKeyStringPair
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingInfoItem

@AndroidEntryPoint
class SharedSettingDetailActivity : Hilt_SharedSettingDetailActivity() {

    /**
     * The first access runs setContentView, so this must first be touched after super.onCreate;
     * onCreate does that when it sets binding.activity.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivitySharedSettingDetailBinding>(this, R.layout.activity_shared_setting_detail) }
    private val viewModel: SharedSettingDetailViewModel by viewModels()
    /**
     * Holds the picker dialog currently open, if any. Item clicks and the OK listener dismiss it
     * and set it back to null; searchCompanyList also closes it when there is no company data.
     */
    private var m_custom_dlg: CustomDialog? = null
    /**
     * Kept for the life of the screen and refilled by searchCompanyList each time the picker opens
     * or the search text changes.
     */
    private val companyAdapter by lazy { DlgCompanySelectListAdapter(this) }

    private fun initToolbar() {
        binding.toolbar.apply {
            toolbarTitle.text = getString(R.string.order_share_setting)
            viewBtnBack.setOnClickListener { finish() }
            ProjectColor.setButtonTint(this@SharedSettingDetailActivity, viewBtnBack.findViewById<AppCompatImageView>(R.id.view_btn_back), appCore.getAppDoc().mSkin)
        }
        binding.btnClose.setOnClickListener { finish() }
    }

    private fun initView() {
        intent?.apply {
            // A missing company id reads as 0, and onCreate then closes the screen. A missing
            // share company id also reads as 0, which opens a blank form for a new setting.
            viewModel.companyId = getIntExtra(getString(R.string.key_company_id), 0)
            viewModel.companyName = getStringExtra(getString(R.string.key_company_name)) ?: ""
            viewModel.originShareCompanyId = getIntExtra(getString(R.string.key_share_company_id), 0)
        }
        viewModel.sharedCompanyId = viewModel.originShareCompanyId
        binding.tvwCompanyName.text = viewModel.companyName
        // When editing an existing share, the share-company field is disabled and the stored
        // values are requested; they come back as a SharedUIEvent and are shown by uiInit.
        if (viewModel.sharedCompanyId > 0) {
            binding.tvwShareCompanyName.isEnabled = false
            viewModel.requestCompanyOrderShareObjLoad() // Load existing data
        }
        val mLoginInfoHttp = appCore.getAppDoc().mLoginInfoHttp
        // If the selected login company is neither the level-0 nor the level-1 company of the
        // login, the not-share switch is hidden but forced on. The save then always sends 1 for
        // it.
        if (appCore.getAppDoc().getSelLoginCompany().company_id != mLoginInfoHttp.company_level_0_id
            && appCore.getAppDoc().getSelLoginCompany().company_id != mLoginInfoHttp.company_level_1_id
        ) {
            binding.isNotShareWithTargetCompany.visibility = View.GONE
            binding.switchIsNotShareWithTargetCompany.isChecked = true
        } else {
            binding.isNotShareWithTargetCompany.visibility = View.VISIBLE
            binding.switchIsNotShareWithTargetCompany.isChecked = false
        }
    }

    /**
     * Never offers the selected login company itself. An empty search shows every other company;
     * otherwise a company matches when its number contains the text or TsUtil.isTextSearch accepts
     * its name.
     */
    private fun isShowCompany(item: ObjRegCompanyList.Item, searchText: String): Boolean {
        if (item.company_id == appCore.getAppDoc().mSelLoginCompany.company_id) return false
        if (searchText == "") return true
        if (item.company_num.contains(searchText)) return true
        return TsUtil.isTextSearch(item.company_name, searchText)
    }

    /**
     * Saving takes two passes when the picked company equals the original one. With confirm=false
     * it asks first, and OK calls this again with confirm=true, which skips that check. The wait
     * flag set below blocks repeat taps until uiInit clears it.
     */
    private fun requestCompanyOrderShareObjSave(confirm: Boolean) {
        if (isWaitHttpRes()) return
        if (viewModel.sharedCompanyId <= 0) {
            showMessageBox(getString(R.string.fail_empty_share_company_id))
            return
        }
        if (confirm == false && viewModel.sharedCompanyId == viewModel.originShareCompanyId) {
            showMessageBox(
                getString(R.string.alert),
                getString(R.string.fail_same_share_company_id),
                getString(R.string.cancel),
                getString(R.string.ok),
                object : CustomDialogListener {
                    override fun onOkClickListener() = requestCompanyOrderShareObjSave(true)
                    override fun onCenterClickListener() {}
                    override fun onCancelClickListener() {}
                }
            )
            return
        }
        displayLoading(true)
        setWaitHttpRes(true)
        // Only the one permission bit is changed; the other bits stay as loaded in uiInit. For
        // instance, if the bit were 4 and the stored flag 5, the switch off sends 1 and the switch
        // on sends 5.
        viewModel.shareConfigFlag =
            if (binding.switchShareConfigFlagAllowObtainCompanyShareJasaOrderView.isChecked) {
                viewModel.shareConfigFlag or ObjCompanyOrderShareList.SHARE_CONFIG_FLAG.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW.value
            } else {
                viewModel.shareConfigFlag and ObjCompanyOrderShareList.SHARE_CONFIG_FLAG.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW.value.inv()
            }
        // An empty or non-integer delay field is sent as 0. Fees go up as raw
        // text, each paired with the key of its chosen measure.
        viewModel.requestCompanyOrderShareObjSave(viewModel.companyId, viewModel.sharedCompanyId, 0, binding.edtShareDelaySec.text.toString().toIntOrNull() ?: 0, binding.edtShareSendFee.text.toString(), viewModel.selSendFeeMeasure.key, if (binding.chkShareSendFeeOptionFlag.isChecked) 1 else 0, binding.edtShareRecvFee.text.toString(), viewModel.selRecvFeeMeasure.key, if (binding.chkShareRecvFeeOptionFlag.isChecked) 1 else 0, binding.edtShareRecvDriverFee.text.toString(), viewModel.selRecvDriverFeeMeasure.key, if (binding.shareOrderShowFlag.isChecked) 1 else 0, binding.edtMemo.text.toString(), if (binding.switchIsNotShareWithTargetCompany.isChecked) 1 else 0, viewModel.shareConfigFlag)
    }

    /**
     * Returns false only when there is no company data. In that case it also closes any open
     * dialog and shows a toast, so callers must not show the picker. The adapter is cleared and
     * refilled under viewModel.syncLock; the change notice is sent after the lock is released.
     */
    private fun searchCompanyList(_search_text: String): Boolean {
        if (appCore.getAppDoc().mRegCompanyList == null) {
            if (m_custom_dlg != null) {
                if ((m_custom_dlg?.isShowing) == true) (m_custom_dlg?.dismiss())
                m_custom_dlg = null
            }
            appCore.showToast(getString(R.string.failed_company_size_0))
            return false
        }

        val list = appCore.getAppDoc().mRegCompanyList.list
        if (list != null) {
            synchronized(viewModel.syncLock) {
                companyAdapter.clear()
                list.forEach { company ->
                    company?.let { if (isShowCompany(it, _search_text)) companyAdapter.addItem(it) }
                }
            }
        }
        companyAdapter.notifyDataSetChanged()
        // This checks the size of the full company list, not the number of matches. A search that
        // matches nothing leaves an empty list and still returns true.
        if (list.size == 0) {
            if (m_custom_dlg != null) {
                if ((m_custom_dlg?.isShowing) == true) (m_custom_dlg?.dismiss())
                m_custom_dlg = null
            }
            appCore.showToast(getString(R.string.failed_company_size_0))
            return false
        }
        return true
    }

    /**
     * pos picks the fee the measure applies to: 0 send fee, 1 receive fee, 2 receive driver fee.
     * Any other value changes nothing.
     */
    private fun setTextMeasure(item: ObjKeyStringPair, pos: Int) {
        when (pos) {
            0 -> {
                viewModel.selSendFeeMeasure = item
                binding.tvwShareSendFeeMeasure.text = viewModel.selSendFeeMeasure.value
            }
            1 -> {
                viewModel.selRecvFeeMeasure = item
                binding.tvwShareRecvFeeMeasure.text = viewModel.selRecvFeeMeasure.value
            }
            2 -> {
                viewModel.selRecvDriverFeeMeasure = item
                binding.tvwShareRecvDriverFeeMeasure.text = viewModel.selRecvDriverFeeMeasure.value
            }
        }
    }

    /**
     * The wait and loading states are cleared before the check, so even a reply with company_id <=
     * 0 lets saving resume while leaving the form unchanged. Each stored measure is used directly
     * as an index into pairList and must be in range.
     */
    private fun uiInit(data: SharedSettingInfoItem) {
        setWaitHttpRes(false)
        displayLoading(false)

        if (data.company_id <= 0) return

        binding.shareOrderShowFlag.isChecked = (1 == data.share_order_show_flag)
        binding.tvwCompanyName.text = data.company_name
        binding.tvwShareCompanyName.text = data.share_company_name
        binding.edtShareDelaySec.setText(data.share_delay_sec.toString())
        binding.chkShareSendFeeOptionFlag.isChecked = (1 == data.share_send_fee_option_flag)
        binding.edtShareSendFee.setText(formatD(data.share_send_fee))
        viewModel.selSendFeeMeasure = viewModel.pairList[data.share_send_fee_measure]
        binding.tvwShareSendFeeMeasure.text = viewModel.selSendFeeMeasure.value

        // The whole stored flag is kept so that saving rewrites only the switch's bit.
        viewModel.shareConfigFlag = data.share_config_flag
        binding.switchShareConfigFlagAllowObtainCompanyShareJasaOrderView.apply {
            isChecked = (viewModel.shareConfigFlag and ObjCompanyOrderShareList.SHARE_CONFIG_FLAG.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW.value) > 0
        }

        binding.chkShareRecvFeeOptionFlag.isChecked = (1 == data.share_recv_fee_option_flag)
        binding.edtShareRecvFee.setText(formatD(data.share_recv_fee))
        viewModel.selRecvFeeMeasure = viewModel.pairList[data.share_recv_fee_measure]
        binding.tvwShareRecvFeeMeasure.text = viewModel.selRecvFeeMeasure.value

        binding.edtShareRecvDriverFee.setText(formatD(data.share_recv_driver_fee))
        viewModel.selRecvDriverFeeMeasure = viewModel.pairList[data.share_recv_driver_fee_measure]
        binding.tvwShareRecvDriverFeeMeasure.text = viewModel.selRecvDriverFeeMeasure.value

        binding.edtMemo.setText(data.memo)
    }

    /**
     * Launches in lifecycleScope with the given context. repeatOnLifecycle then runs block each
     * time the owner reaches STARTED and cancels it when the owner drops below STARTED.
     */
    protected fun LifecycleOwner.repeatOnStarted(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Unit {
        lifecycleScope.launch(context) {
            this@repeatOnStarted.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    /**
     * Shows at most two decimals and no trailing zeros, using the default locale's decimal
     * separator. For example, 12.5f gives "12.5", 3.0f gives "3" and 1.239f gives "1.24".
     */
    fun formatD(number: Float): String {
        val df = DecimalFormat("#.##")
        return df.format(number.toDouble())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first use of the lazy binding inflates the layout and sets it as the content view.
        binding.activity = this
        initToolbar()
        initView()
        // initView must run first, because that is where companyId is read from the intent.
        if (viewModel.companyId <= 0) {
            finish()
            return
        }
        // Events are collected on the view model's io context, but each one is handled in a new
        // coroutine on the main context because handleEvent touches views.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.eventFlow.collect { event ->
                launch(viewModel.mainContext()) {
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * SUCCESS closes the screen. FAIL hides the loading view and shows the message only when it is
     * non-empty. SharedUIEvent fills the form. Any other event is ignored.
     */
    private fun handleEvent(event: AppEvent) {
        when (event) {
            is AppEvent.Event -> {
                when (event.num) {
                    AppEvent.SUCCESS -> {
                        displayLoading(false)
                        finish()
                    }
                    AppEvent.FAIL -> {
                        displayLoading(false)
                        event.message?.let { if (it.isNotEmpty()) showToast(it) }
                    }
                }
            }
            is AppEvent.SharedUIEvent -> {
                uiInit(event.data)
            }
            else -> {}
        }
    }

    /**
     * Does nothing when there is no company data. The dialog's header is a search field whose
     * every edit refilters the shared adapter, and the list view is added below it once the dialog
     * is showing.
     */
    fun showRegCompanyList() {
        if (appCore.getAppDoc().mRegCompanyList != null) {
            val title: String = getString(R.string.company_order_share_detail_02)
            val sView: View = LayoutInflater.from(this).inflate(R.layout.layout_text_search, null)
            val text = sView.findViewById<EditText>(R.id.edt_input_text)
            sView.findViewById<FloatingActionButton>(R.id.btn_text_clear).setOnClickListener { text.setText("") }
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    searchCompanyList(s.toString())
                }
                override fun afterTextChanged(s: Editable) {}
            })
            val view: View = LayoutInflater.from(this).inflate(R.layout.layout_small_listview, null)
            val lvwItem = view.findViewById<ListView>(R.id.lvw_item)
            // Fills the list with the still-empty search text. When this returns false, no dialog
            // is built.
            if(!searchCompanyList(text.text.toString())) return
            lvwItem.adapter = companyAdapter
            lvwItem.onItemClickListener =
                OnItemClickListener { adapterView: AdapterView<*>?, view1: View?, i: Int, l: Long ->
                    if (m_custom_dlg != null) {
                        if ((m_custom_dlg?.isShowing) == true) {
                            (m_custom_dlg?.dismiss())
                        }
                        m_custom_dlg = null
                    }
                    val item = companyAdapter.getItem(i)
                    if (item != null && item.company_id > 0) {
                        viewModel.sharedCompanyId = item.company_id
                        binding.tvwShareCompanyName.text = item.company_name
                        // Loads any stored setting for the newly picked pair; if a stored setting
                        // comes back, uiInit overwrites the form fields with it.
                        viewModel.requestCompanyOrderShareObjLoad()
                    } else {
                        showMessageBox(getString(R.string.failed_sel_item))
                    }
                }
            // OK only drops the reference to the dialog.
            m_custom_dlg = createMessageBox(
                title,
                "",
                object : CustomDialogListener{
                    override fun onOkClickListener() {
                        m_custom_dlg = null
                    }

                    override fun onCenterClickListener() {

                    }

                    override fun onCancelClickListener() {

                    }
                },
                sView
            )
            m_custom_dlg?.show()
            // The list is attached only after show() and only while the dialog is actually
            // showing.
            if (null != m_custom_dlg && (m_custom_dlg!!.isShowing)) {
                m_custom_dlg!!.addView(view)
                view.isFocusable = true
                view.isFocusableInTouchMode = true
            }
        }
    }

    /**
     * Any dialog already open is closed first, so only one picker is shown at a time. pos is
     * passed on to setTextMeasure to choose which fee receives the picked measure.
     */
    fun showShareSendFeeMeasure(pos: Int) {
        if (m_custom_dlg != null) {
            if ((m_custom_dlg?.isShowing) == true) (m_custom_dlg?.dismiss())
            m_custom_dlg = null
        }
        val view: View = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val lvwItem = view.findViewById<ListView>(R.id.lvw_item)
        lvwItem.adapter = DlgKeyStringPairAdapter(this, viewModel.pairList)
        lvwItem.onItemClickListener =
            OnItemClickListener { adapterView: AdapterView<*>?, view1: View?, i: Int, l: Long ->
                if (m_custom_dlg?.isShowing == true) {
                    m_custom_dlg?.dismiss()
                    m_custom_dlg = null
                }
                // The adapter's row id, not the clicked position, is used as the index into
                // pairList. An id of -1 counts as no selection and shows an error.
                val i2 = l.toInt()
                if (-1 != i2) {
                    val item = viewModel.pairList[i2]
                    setTextMeasure(item, pos)
                } else {
                    showMessageBox(getString(R.string.failed_sel_item))
                }
            }
        m_custom_dlg = createMessageBox(
            getString(R.string.choose),
            "",
            object : CustomDialogListener{
                override fun onOkClickListener() {
                    m_custom_dlg = null
                }

                override fun onCenterClickListener() {

                }

                override fun onCancelClickListener() {

                }
            },
            view
        )
        m_custom_dlg?.show()
    }

    /**
     * Starts the save on the unconfirmed path, so picking the original company again asks for
     * confirmation.
     */
    fun saveBtn() = requestCompanyOrderShareObjSave(false)
}
