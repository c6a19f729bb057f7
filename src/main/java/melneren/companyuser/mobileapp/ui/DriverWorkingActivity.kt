/*
 * Shows the orders assigned to one driver and lets the user act on a chosen order. The driver id
 * comes from the launch intent and is passed to DriverWorkingViewModel, whose LiveData fill the
 * toolbar title, the order list and two state counters. Tapping a row hands that order to the view
 * model, and each non-null value on its orderData flow opens the run-setting menu, whose callback
 * stores a RequestType in mOrderBaechaType. HTTP replies arrive through onRecvControllerEvent,
 * which ends the wait state, shows a stored procedure message, or opens DriverSelectActivity with
 * the selected order and the stored type.
 */
package melneren.companyuser.mobileapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import melneren.companyuser.mobileapp.ProjectColor
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.event.IAppNotify
import melneren.companyuser.mobileapp.event.OnEntryClickListener
import melneren.companyuser.mobileapp.`object`.OrderSmallItem
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest
import melneren.companyuser.mobileapp.ui.adapter.OrderControlAdapter
import melneren.companyuser.mobileapp.ui.base.BaseActivity
import melneren.companyuser.mobileappnew.share.OrderRunSettingDialog
import melneren.companyuser.viewmodel.DriverWorkingViewModel

class DriverWorkingActivity : BaseActivity(), View.OnClickListener {
    companion object {
        private val KEY_DRIVER_ID = "driver.id"

        /**
         * onCreate reads this extra back with -1 as the default, so an intent built any other way
         * hands the view model a driver id of -1.
         */
        fun getStartIntent(context: Context, driverId: Int): Intent {
            val intent = Intent(context, DriverWorkingActivity::class.java)
            intent.putExtra(KEY_DRIVER_ID, driverId)
            return intent
        }
    }
    /**
     * Stays null until the dialog callback below fires and is passed unchanged to
     * DriverSelectActivity, so the picker can receive null.
     */
    private var mOrderBaechaType : DriverSelectActivity.RequestType? = null

    val mViewModel : DriverWorkingViewModel by viewModels()

    val orderRunSettingDialog = OrderRunSettingDialog(object : OrderRunSettingDialog.CallBack {
        override fun setOrderBaechaType(type: DriverSelectActivity.RequestType) {
           mOrderBaechaType = type
        }
    })

    private fun initToolbarSub() {
        val toolbar : Toolbar = findViewById(R.id.toolbar)
        this.setSupportActionBar(toolbar)

        val actionBar : ActionBar? = this.supportActionBar
        // The back listener and tint are set only inside this block, so with no support action bar
        // the back button gets no listener.
        actionBar?.let {
            it.setDisplayUseLogoEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)

            toolbar.findViewById<LinearLayout>(R.id.toolbar_btn_back).setOnClickListener(this)

            ProjectColor.setButtonTint(this, findViewById<AppCompatImageView>(R.id.view_btn_back), getAppCore().getAppDoc().mSkin)
        }
    }
    /**
     * Runs for ORDER_SUB_OBJ_SAVE replies: it first ends the wait and loading state, then shows
     * the stored procedure message if one exists.
     */
    private fun receiveOrderObjCopy() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
        getAppCore().getAppCurrentActivity().displayLoading(false)
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            val procResponse = getAppCore().getAppDoc().mProcedureResult!!
            getAppCore().getAppCurrentActivity().showMessageBox(procResponse.ret_msg, object :
                CustomDialogListener {
                override fun onOkClickListener() {
                    // Only OK clears the stored result; the other buttons leave it set.
                    getAppCore().getAppDoc().mProcedureResult = null
                }
                override fun onCancelClickListener() {}
                override fun onCenterClickListener() {}
            })
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id) {
            R.id.toolbar_btn_back -> {
                this.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_working)

        val driverId = intent.getIntExtra(KEY_DRIVER_ID, -1)

        initToolbarSub()

        val adapter = OrderControlAdapter()
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        mViewModel.selectedDriverId.value = driverId
        mViewModel.selectedDriverLiveData.observe(this) { entity ->
            val toolbar : Toolbar = findViewById(R.id.toolbar)
            toolbar.findViewById<TextView>(R.id.toolbar_title)!!
                .text = entity.driverName
        }
        mViewModel.driverOrderLiveData.observe(this) { list ->
            adapter.submitList(list)
            // Both counters count the same list by state_cd. For example, states 4, 4, 5 and 3
            // give 2 and 1. Each count fills the placeholder in its string resource.
            findViewById<TextView>(R.id.tvw_beacha_count).text = getText(R.string.driver_beacha_cnt).toString().format(list.count { it.state_cd == 4 })
            findViewById<TextView>(R.id.tvw_pickup_count).text = getText(R.string.driver_pickup_cnt).toString().format(list.count { it.state_cd == 5 })
        }

        // Collects for the life of lifecycleScope and skips null values. showOrderMenu runs with
        // the dialog in scope and this activity as receiver.
        lifecycleScope.launch {
            mViewModel.orderData.collect { order ->
                order?.let {
                    with(orderRunSettingDialog) { this@DriverWorkingActivity.showOrderMenu(order) }
                }
            }
        }

        adapter.setOnEntryClickListener(object : OnEntryClickListener {
            override fun onEntryClick(view: View?, viewType: Int, position: Int) {
                // The position indexes currentList, which is the list most recently passed to
                // submitList above.
                val orderSmallItem = adapter.currentList[position]
                mViewModel.selectAnOrder(orderSmallItem)
            }
            override fun onDriverClick(view: View?, viewType: Int, position: Int) {}
        })
    }

    fun onNotifyParsingWebRecvJson(what: IAppNotify.APP_NOTIFY, obj: Any?) {
        // obj must be a ProtocolHttpRest, because the cast is unchecked and any other type throws
        // ClassCastException.
        val procName = (obj as ProtocolHttpRest).procName
        when(procName) {
            ProtocolHttpRest.HTTP.ORDER_SUB_OBJ_SAVE -> {
                receiveOrderObjCopy()
            }
            ProtocolHttpRest.HTTP.DRIVER_FIND_LIST -> {
                // The picker opens only while an order is selected. With no selected order, this
                // reply does nothing.
                mViewModel.orderData.value?.let {
                    startActivity(DriverSelectActivity.getActivityIntent(applicationContext, it.order_id, it.state_cd, it.company_id, it.company_name, mOrderBaechaType))
                }
            }
            ProtocolHttpRest.HTTP.ORDER_OBJ_SAVE,
            ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE,
            ProtocolHttpRest.HTTP.ORDET_STATE_CHANGE -> {
                getCurrentAppActivity().setWaitHttpRes(false)
                getCurrentAppActivity().displayLoading(false)
            }
            else -> {
                // Any other procedure name throws, and the message carries the notify name, not
                // procName.
                throw IllegalStateException(what.name)
            }
        }
    }

    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        when(what) {
            // what matched a constant here, so it is non-null and the !! cannot fail.
            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> onNotifyParsingWebRecvJson(what!!, obj)
            else -> {
                super.onRecvControllerEvent(what, obj)
            }
        }
    }
}
