/*
 * Lets the user pick a driver for an order and then asks the server to move that order to a new
 * state assigned to that driver. The caller builds the launch intent with getActivityIntent,
 * passing the order id, current state, company id and name, and a RequestType. The screen's filter
 * selectors and search box push their values into DriverSelectViewModel, and two coroutines
 * collect its flows to fill the two-column driver grid and refresh the selector labels. Tapping a
 * driver sends an ORDET_STATE_CHANGE request, and the reply comes back through
 * onRecvControllerEvent as a WEB_RECV_JSON notification. When ret_cd is 1 the activity closes with
 * RESULT_OK.
 */
package melneren.companyuser.mobileapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.CustomDialog
import melneren.companyuser.mobileapp.event.IAppNotify
import melneren.companyuser.mobileapp.`object`.Driver
import melneren.companyuser.mobileapp.`object`.ObjKeyStringPair
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest
import melneren.companyuser.mobileapp.ui.adapter.DriverSelectListAdapter
import melneren.companyuser.mobileapp.ui.base.BaseActivity
import melneren.companyuser.viewmodel.DriverSelectViewModel

class DriverSelectActivity: BaseActivity(), View.OnClickListener {
    companion object {
        private const val ORDER_ID = "order_id"
        private const val ORDER_STATE = "order_state"
        private const val ORDER_COMPANY_ID = "company_id"
        private const val ORDER_COMPANY_NAME = "company_name"
        private const val REQUEST_TYPE = "request_type"

        /**
         * The enum is stored as a Serializable extra. If requestType is null, the extra read in
         * onCreate comes back null and the activity finishes at once.
         */
        fun getActivityIntent(context: Context?, order_id: Long,
                              order_state: Int, company_id: Int, company_name: String?, requestType: RequestType?): Intent {
            return Intent(context, DriverSelectActivity::class.java).apply {
                putExtra(ORDER_ID, order_id)
                putExtra(ORDER_STATE, order_state)
                putExtra(ORDER_COMPANY_ID, company_id)
                putExtra(REQUEST_TYPE, requestType)
                putExtra(ORDER_COMPANY_NAME, company_name)
            }
        }
    }

    // 할당 타입
    enum class RequestType(var state_cd: Int) {
        /**
         * state_cd is the value sent as req_new_state_cd when a driver is picked, so each entry
         * sets the order state the chosen driver receives.
         */
        REQUEST(3), DESIGNATE(4), PICK_UP(5)
    }

    var order_company_id: Int = 0

    private val viewModel: DriverSelectViewModel by viewModels()
    /**
     * Every selection callback closes this dialog if it is showing and then sets it to null, so
     * each callback starts with no leftover dialog.
     */
    private var m_custom_dlg: CustomDialog? = null
    /**
     * These views are looked up on first use, so they must not be read before setContentView runs
     * in onCreate.
     */
    val editText: EditText by lazy { findViewById(R.id.edt_input_text) }
    val chkSelCompany: CheckBox by lazy { findViewById(R.id.chk_sel_company) }
    val listView: RecyclerView by lazy { findViewById(R.id.list_view) }
    val mSelecterWorkingState: TextView by lazy { findViewById(R.id.tvw_driver_state_working) }
    val mSelecterRunningState: TextView by lazy { findViewById(R.id.tvw_driver_state_running) }
    val mSelecterOnlineState: TextView by lazy { findViewById(R.id.tvw_driver_state_online) }

    /**
     * Hides the stock action bar title, logo and home items so only the custom toolbar title and
     * back button appear. The back button sends its clicks to onClick, which treats them as a
     * cancel, and its tint follows the app skin.
     */
    private fun initToolbarSub() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)

            toolbar.findViewById<TextView>(R.id.toolbar_title).setText(R.string.title_driver_select)
            toolbar.findViewById<LinearLayout>(R.id.toolbar_btn_back).setOnClickListener(this@DriverSelectActivity)
            ProjectColor.setButtonTint(this@DriverSelectActivity, findViewById<AppCompatImageView>(R.id.view_btn_back), getAppCore().getAppDoc().mSkin)
        }
    }

    // 주문 상태 변경 응답 처리
    private fun onNotifyParsingWebRecvJson(_what: IAppNotify.APP_NOTIFY, _obj: Any?) {
        // Events without a payload are ignored, and any WEB_RECV_JSON payload is assumed to be a
        // ProtocolHttpRest.
        if (_obj == null) return
        val recvProtocol = _obj as ProtocolHttpRest
        // Only the state-change reply is handled here, and replies for other procedures pass
        // through unchanged.
        if(recvProtocol.getProcName() == ProtocolHttpRest.HTTP.ORDET_STATE_CHANGE) {
            // Clears the wait flag and loading indicator that requestOrderStateChange set before
            // sending.
            getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
            getAppCore().getAppCurrentActivity().displayLoading(false)

            // If no parsed result is present, the method returns here, and the stored result is
            // not cleared.
            val data = getAppCore().getAppDoc().mOrderStateChange ?: return
            // Any ret_cd other than 1 shows the server message and keeps the screen open, so the
            // user can pick another driver.
            if (data.ret_cd != 1) {
                showMessageBox(data.ret_msg)
            } else {
                setResult(RESULT_OK)
                finish()
            }
            // The result is cleared after use so that a later reply cannot act on stale data.
            getAppCore().getAppDoc().mOrderStateChange = null
        }
    }

    /**
     * Builds key=value parameters and sends them without a body. For example, order 1001 in state
     * 2 with DESIGNATE and driver 57 gives order_id=1001, req_old_state_cd=2, req_new_state_cd=4,
     * extra_data_int=57, and an empty extra_data_var.
     */
    private fun requestOrderStateChange(orderId: Long, oldState: Int, newState: RequestType, driverId: Int) {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true)
        getAppCore().getAppCurrentActivity().displayLoading(true)

        val where = arrayOf(
            "order_id=${orderId}",
            "req_old_state_cd=$oldState",
            "req_new_state_cd=${newState.state_cd}",
            "extra_data_int=${driverId}",
            "extra_data_var="
        )
        getAppCore().onRequestJsonData(
            ProtocolHttpRest.HTTP.ORDET_STATE_CHANGE, null, where, null, false, null)
    }

    /**
     * A new item list is built on each click, so the options never pile up across taps.
     */
    override fun onClick(v: View) {
        var selectDialogItems = ArrayList<ObjKeyStringPair>()

        when (v.id) {

            // Both close and the toolbar back button report RESULT_CANCELED before leaving.
            R.id.btn_close, R.id.toolbar_btn_back -> {
                setResult(RESULT_CANCELED)
                onBackPressed()
            }

            R.id.tvw_driver_state_working -> {
                // The keys -1 and -2 are extra entries for All and Active+Break, and the code of
                // each Driver.State follows them.
                selectDialogItems.add(ObjKeyStringPair(-1, getString(R.string.text_all)))

                selectDialogItems.add(ObjKeyStringPair(-2, "${getString(R.string.driver_state_active)}+${getString(R.string.driver_state_break)}"))
                for (i in Driver.State.values())
                    selectDialogItems.add(ObjKeyStringPair(i.code, i.working_state))

                super.showSelectDialog(selectDialogItems) { parent, _, position, _ ->
                    if (m_custom_dlg != null) {
                        if (m_custom_dlg!!.isShowing)
                            m_custom_dlg!!.dismiss()
                        m_custom_dlg = null
                    }

                    val objKeyStringPair = parent.getItemAtPosition(position) as ObjKeyStringPair
                    // Key -2 sets the first two flags, which matches the Active+Break label shown
                    // for that combination, and -1 sets all three. A key outside -2 to 2 leaves
                    // the filter unchanged.
                    when (objKeyStringPair.key) {
                        -2    -> viewModel.setWorkingStateFilter(true, true, false)
                        -1    -> viewModel.setWorkingStateFilter(true, true, true)
                        0     -> viewModel.setWorkingStateFilter(false, false, true)
                        1     -> viewModel.setWorkingStateFilter(true, false, false)
                        2     -> viewModel.setWorkingStateFilter(false, true, false)
                    }
                }
            }

            R.id.tvw_driver_state_running -> {
                selectDialogItems.add(ObjKeyStringPair(-1, getString(R.string.text_all)))
                selectDialogItems.add(ObjKeyStringPair(0, getString(R.string.deliveryStateAwait)))
                selectDialogItems.add(ObjKeyStringPair(1, getString(R.string.deliveryStateRunning)))

                super.showSelectDialog(selectDialogItems) { parent, _, position, _ ->
                    if (m_custom_dlg != null) {
                        if (m_custom_dlg!!.isShowing)
                            m_custom_dlg!!.dismiss()
                        m_custom_dlg = null
                    }

                    val objKeyStringPair = parent.getItemAtPosition(position) as ObjKeyStringPair
                    // A null value turns the running filter off. Key 0 (await) gives false, and
                    // any other key gives true (running).
                    viewModel.setRunningStateFilter(
                        when(objKeyStringPair.key) {
                        -1   -> null
                        0    -> false
                        else -> true
                    })
                }
            }

            R.id.tvw_driver_state_online -> {
                selectDialogItems.add(ObjKeyStringPair(-1, getString(R.string.text_all)))
                selectDialogItems.add(ObjKeyStringPair(0, getString(R.string.text_driver_online)))
                selectDialogItems.add(ObjKeyStringPair(1, getString(R.string.text_driver_offline)))

                super.showSelectDialog(selectDialogItems) { parent, _, position, _ ->
                    if (m_custom_dlg != null) {
                        if (m_custom_dlg!!.isShowing)
                            m_custom_dlg!!.dismiss()
                        m_custom_dlg = null
                    }

                    val objKeyStringPair = parent.getItemAtPosition(position) as ObjKeyStringPair
                    // Key 0 is the online entry and maps to true, and key 1 (offline) maps to
                    // false. This matches the label mapping in the driverFilter collector.
                    viewModel.setOnlineFilter(
                        when (objKeyStringPair.key) {
                        -1    -> null
                        0     -> true
                        else  -> false
                    })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_select)

        initToolbarSub()

        // If the extra is missing, the activity finishes before any listener or collector is set
        // up, so no driver can be picked without a state to assign.
        val requestType = intent.getSerializableExtra(REQUEST_TYPE) as RequestType?
        if (requestType == null) {
            finish()
            return
        }

        // 넘어오는 값
        val orderId = intent.getLongExtra(ORDER_ID, 0)
        // A missing state or company id defaults to 0.
        val orderState = intent.getIntExtra(ORDER_STATE, 0)
        val companyName = intent.getStringExtra(ORDER_COMPANY_NAME)
        viewModel.setOrderCompanyId(intent.getIntExtra(ORDER_COMPANY_ID, 0))

        mSelecterWorkingState.setOnClickListener(this)
        mSelecterRunningState.setOnClickListener(this)
        mSelecterOnlineState.setOnClickListener(this)

        var adapter = DriverSelectListAdapter()
        // The callback receives a driver id, where -1 means no usable item. Any other id sends the
        // state change using the requestType captured above.
        adapter.setOnDriverClickListener {
            if (m_custom_dlg != null) {
                if (m_custom_dlg!!.isShowing)
                    m_custom_dlg!!.dismiss()
                m_custom_dlg = null
            }
            if (it == -1)
                getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item))
            else
                requestOrderStateChange(orderId, orderState, requestType, it)
        }

        listView.apply {
            this.adapter = adapter
            // Drivers are shown two per row.
            layoutManager = GridLayoutManager(this@DriverSelectActivity, 2)
        }

        chkSelCompany.text = String.format(getString(R.string.text_driver_group_view), companyName)

        editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit writes the full current text into the view model's keyword, and a
                // null Editable becomes an empty string.
                viewModel.keyword = s?.toString() ?: ""
            }
        })

        // The checked state is set before the listener is attached, so restoring it does not send
        // a setShowOrderCompanyOnly call back to the view model.
        chkSelCompany.isChecked = viewModel.getShowOrderCompanyOnly()
        chkSelCompany.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowOrderCompanyOnly(isChecked)
        }

        // 기사 항목 표시
        lifecycleScope.launch(BaseCoroutine.ui) {
            // Each emitted list is passed to the adapter for diffing while the lifecycle scope is
            // alive.
            viewModel.filteredDriverList.collect {
                adapter.submitList(it)
            }
        }

        lifecycleScope.launch(BaseCoroutine.ui) {
            viewModel.driverFilter.collect {
                // The label checks are tried in order and the first match wins. For example,
                // active and finish selected without break shows only the active label, and with
                // no flag set the label keeps its old text.
                if (it.isActiveSelected && it.isBreakSelected && it.isFinishSelected)
                    mSelecterWorkingState.text = getString(R.string.text_all)
                else if (it.isActiveSelected && it.isBreakSelected)
                    mSelecterWorkingState.text = "${getString(R.string.driver_state_active)}+${getString(R.string.driver_state_break)}"
                else if (it.isActiveSelected)
                    mSelecterWorkingState.text = getString(R.string.driver_state_active)
                else if (it.isBreakSelected)
                    mSelecterWorkingState.text = getString(R.string.driver_state_break)
                else if (it.isFinishSelected)
                    mSelecterWorkingState.text = getString(R.string.driver_state_finish)

                // A null value means no running filter, so the label reads All.
                mSelecterRunningState.text = when(it.showRunningOnly) {
                    null  -> getString(R.string.text_all)
                    true  -> getString(R.string.deliveryStateRunning)
                    false -> getString(R.string.deliveryStateAwait)
                }

                mSelecterOnlineState.text = when(it.showOnlineOnly) {
                    null  -> getString(R.string.text_all)
                    true  -> getString(R.string.text_driver_online)
                    false -> getString(R.string.text_driver_offline)
                }
            }
        }
    }

    /**
     * Events that arrive while the app is exiting or the screen is not visible go straight to the
     * base class. While visible, WEB_RECV_JSON is consumed here and every other event is passed
     * up.
     */
    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY, _obj: Any) {
        if (getAppCore() != null && !getAppCore().isAppExit) {
            if (!isActivityVisible()) {
                super.onRecvControllerEvent(_what, _obj)
                return
            }
            if (_what === IAppNotify.APP_NOTIFY.WEB_RECV_JSON) {
                onNotifyParsingWebRecvJson(_what, _obj)
                return
            }
            super.onRecvControllerEvent(_what, _obj) //상위로 이벤트 전달..
        } else
            super.onRecvControllerEvent(_what, _obj)
    }

}
