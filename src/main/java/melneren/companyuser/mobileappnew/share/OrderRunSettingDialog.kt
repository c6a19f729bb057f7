/*
 * Builds an order action menu as a grid inside a message box and sends the server requests that
 * its items lead to. showOrderMenu, an extension on Context, assembles the item list from the
 * login company's authorities and the order's state. It binds the list to a GridView and routes
 * each click by menu key to an activity launch, a confirm dialog, or one of the request methods.
 * Each request method builds an array of "key=value" strings and hands it to
 * AppCore.onRequestJsonData, most after flagging the current activity as waiting and showing its
 * loading view. Every path needs the AppCore singleton and reads the current activity and login
 * company from it.
 */
package melneren.companyuser.mobileappnew.share

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import java.util.Calendar
import java.util.GregorianCalendar
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.custom.CustomDialog
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.model.ModelAuthority
import melneren.companyuser.mobileapp.`object`.ObjKeyObjectPair
import melneren.companyuser.mobileapp.`object`.ObjOrder
import melneren.companyuser.mobileapp.`object`.ObjOrder.ORDER_STATE
import melneren.companyuser.mobileapp.`object`.ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest
import melneren.companyuser.mobileapp.tsutility.TsUtil
import melneren.companyuser.mobileapp.ui.DriverSelectActivity
import melneren.companyuser.mobileapp.ui.OrderLogListActivity
import melneren.companyuser.mobileapp.ui.PhotoActivity
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogItem
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogSubOrderSpinnerAdapter
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity
import melneren.companyuser.mobileapp.ui.message.MessageDriverDetailActivity
import melneren.companyuser.mobileapp.ui.message.MessageShopDetailActivity
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity

/**
 * Holds only the callback as its own state; everything else comes from the AppCore singleton or
 * from locals that the menu's listeners capture.
 */
class OrderRunSettingDialog(private val callBack: CallBack) {
    /**
     * Called by requestDriverFind with REQUEST or DESIGNATE just before the driver list request is
     * sent, and only when that request is actually sent.
     */
    interface CallBack {
        fun setOrderBaechaType(type: DriverSelectActivity.RequestType)
    }

    val TAG: String = OrderRunSettingDialog::class::simpleName.toString()

    /*
    * 서브오더 관련 동작 요청
    * */
    private fun requestSubOrderSave(baseOrderId: Long, baseOrderBizDate: Int, subOrderType: Int, shopCost: Int, marginCost: Int, userMemo: String) {
        // getAppCore()!! throws NullPointerException if the AppCore singleton is absent;
        // showOrderMenu checks for it before any of its items can reach this method.
        val mAppCore = getAppCore()!!
        // Flags the activity as waiting and shows loading before the request goes out, the same
        // order used by the deny, flag and state change requests.
        mAppCore.appCurrentActivity.isWaitHttpRes = true
        mAppCore.appCurrentActivity.displayLoading(true)

        // Values are joined to their keys as they are, so userMemo is sent exactly as typed, and
        // an empty memo gives "user_memo=". baseOrderBizDate is accepted by this method but does
        // not appear in the array.
        val subOrderSaveData: Array<String> = arrayOf(
            "base_order_id=" + baseOrderId,
            "sub_order_type=" + subOrderType,
            "shop_cost=" + shopCost,
            "margin_cost=" + marginCost,
            "user_memo=" + userMemo
        )
        // Every request in this class passes the same trailing arguments (null, null, false,
        // null); only the endpoint and the string array differ.
        mAppCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_SUB_OBJ_SAVE, null, subOrderSaveData, null, false, null)
    }

    /**
     * Sends the source order's fields as a new order: order_id=0 and state_cd=0 are fixed, and the
     * other values are copied. The departure time goes as date_1_ticks. Unlike the other request
     * methods, it sets no waiting flag and shows no loading view.
     */
    fun copyOrder(order: ObjOrder) {
        val orderSaveData: Array<String> = arrayOf(
            "order_id=0",
            "order_type_cd=" + order.order_type_cd,
            "state_cd=0",
            "date_1=" + order.date_1_ticks,
            "dpt_locate_crypt_x=" + order.dpt_locate_crypt_x,
            "dpt_locate_crypt_y=" + order.dpt_locate_crypt_y,
            "dpt_locate_name=" + order.dpt_locate_name,
            "dpt_locate_address=" + order.dpt_locate_address,
            "dpt_locate_alternative_address=" + order.dpt_locate_alternative_address,
            "dpt_locate_memo=" + order.dpt_locate_memo,
            "dpt_person_name=" + order.dpt_person_name,
            "dpt_person_tel_num=" + order.dpt_person_tel_num,
            "dpt_person_memo=" + order.dpt_person_memo,
            "arv_locate_crypt_x=" + order.arv_locate_crypt_x,
            "arv_locate_crypt_y=" + order.arv_locate_crypt_y,
            "arv_locate_name=" + order.arv_locate_name,
            "arv_locate_address=" + order.arv_locate_address,
            "arv_locate_alternative_address=" + order.arv_locate_alternative_address,
            "arv_locate_memo=" + order.arv_locate_memo,
            "arv_person_name=" + order.arv_person_name,
            "arv_person_tel_num=" + order.arv_person_tel_num,
            "arv_person_memo=" + order.arv_person_memo,
            "locate_distance=" + order.locate_distance,
            "customer_cost=" + order.customer_cost,
            "customer_pay_type_cd=" + order.customer_pay_type_cd,
            "shop_id=" + order.shop_id,
            "shop_tel_num=" + order.arv_person_tel_num,
            "shop_cost=" + order.shop_cost,
            "shop_request_time=" + order.shop_request_time,
            "shop_request_memo=" + order.shop_request_memo,
            "driver_order_fee=" + order.driver_order_fee,
            "bind_order_id=" + order.bind_order_id,
            "shop_cost_company_support_amount="+order.shop_cost_company_support_amount,
            "shop_cost_memo=" + order.shop_cost_memo,
            "company_id=" + order.company_id,
            "order_extra_memo=" + order.order_biz_date +"_"+ order.order_num + "(오더복사)"
        )

        // Called from the copy confirmation's OK handler. The copy's order_extra_memo names its
        // source, e.g. biz date 101 and order number "A7" give "101_A7(오더복사)".
        val mAppCore = getAppCore()!!
        mAppCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJ_SAVE, null, orderSaveData, null, false, null)
    }

    /**
     * Returns null when AppCore.getInstance() is null and the instance otherwise; most callers
     * unwrap the result with !!, and only showOrderMenu tests it first.
     */
    fun getAppCore() : AppCore? {
        if(AppCore.getInstance() == null)
            return null

        return AppCore.getInstance()!!
    }

    // 거래처 거부 목록 추가
    fun requestDenyDriverObjSave(_shop_id : Int, _driver_id : Int, _memo : String) {
        Log.e("dbg_log", "display requestOrderStateChange")
        val mCore = getAppCore()!!
        mCore.appCurrentActivity.isWaitHttpRes = true
        mCore.appCurrentActivity.displayLoading(true)

        // An empty memo is still sent, as "deny_memo=".
        val reqData = arrayOf(
            "shop_id=" + _shop_id,
            "deny_driver_id=" + _driver_id,
            "deny_memo=" + _memo)

        mCore.onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE, null, reqData, null, false, null)
    }

    /**
     * Returns without telling the callback or sending anything when the logged-in company id is
     * zero or negative. Otherwise it sends the order's company and shop ids, not the login
     * company's, with state_cd=1 and both include flags set to 1. No loading view is shown.
     */
    fun requestDriverFind(_baecha_type : DriverSelectActivity.RequestType, _company_id : Int, _shop_id : Int) {
        val mCore = getAppCore()!!
        if (mCore.appDoc.selLoginCompany.company_id <= 0)   return

        // The callback runs before the request, so the owner already holds the dispatch type when
        // the driver list request is under way.
        callBack.setOrderBaechaType(_baecha_type)
        val param = arrayOf(
            "company_id=$_company_id",
            "shop_id=$_shop_id",
            "state_cd=1",
            "is_include_sub=1",
            "is_include_share_company_driver=1")

        mCore.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_FIND_LIST, null, param, null, false, null)
    }

    /**
     * flagValue is the whole new extra_flag word, not a single bit. The cook complete menu item
     * works it out by setting or clearing one bit of order.extra_flag and leaving the other bits
     * as they are.
     */
    fun requestOrderExtraFlagSet(order: ObjOrder, flagValue: Int) {
        val mAppCore = getAppCore()!!
        mAppCore.appCurrentActivity.isWaitHttpRes = true
        mAppCore.appCurrentActivity.displayLoading(true)

        val reqData = arrayOf(
            "order_id=" + order.order_id,
            "extra_flag_bit_value=" + flagValue
        )

        mAppCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_EXTRA_FLAG_SET, null, reqData, null, false, null)
    }

    /**
     * Sends the state the order had when the menu was built as req_old_state_cd, together with the
     * target state. The extra fields carry action data: a cancel party code and reason, or a
     * reservation time string in extra_data_var. Other actions send 0 and "".
     */
    fun requestOrderStateChange(_order_id : Long, _order_state : Int, _new_state : Int, _extra_data_int : Int, _extara_data_var : String) {
        Log.e("dbg_log", "display requestOrderStateChange")
        val mCore = getAppCore()!!

        mCore.appCurrentActivity.isWaitHttpRes = true
        mCore.appCurrentActivity.displayLoading(true)

        val reqData = arrayOf(
            "order_id=" + _order_id,
            "req_old_state_cd=" + _order_state,
            "req_new_state_cd=" + _new_state,
            "extra_data_int=" + _extra_data_int,
            "extra_data_var=" + _extara_data_var)

        mCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDET_STATE_CHANGE, null, reqData, null, false, null)
    }

    // 거래처 거부 목록 추가 다이얼로그
    fun showDenyDriver(context : Context, _order: ObjOrder) {
        val title = context.getString(R.string.order_menu_16)

        val mAppCore = getAppCore()!!

        // The memo field is inflated with no parent and handed to the message box as its custom
        // view.
        val view = LayoutInflater.from(mAppCore.appCurrentActivity).inflate(R.layout.layout_input_memo, null)
        val inputMemo = view.findViewById<EditText>(R.id.edt_input_memo)

        val message = String.format(context.getString(R.string.text_deny_driver_register), _order.shop_name, _order.driver_name)

        val dialog = mAppCore.appCurrentActivity.createMessageBox(title, message, context.getString(R.string.cancel), context.getString(R.string.ok),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    // The memo is read when OK is pressed, so the request carries whatever was
                    // typed by then.
                    requestDenyDriverObjSave(_order.shop_id, _order.driver_id, inputMemo.text.toString())
                }

                override fun onCancelClickListener() {
                }

                override fun onCenterClickListener() {
                }
            },
            view
        )

        dialog.show()
    }

    /**
     * 오더에 따른 메뉴 표시
     *
     * @param _order 오더 정보
     */
    fun Context.showOrderMenu(_order: ObjOrder?) {
        if (getAppCore() == null) return
        val mCore = getAppCore()!!
        if (_order == null) {
            mCore.showToast(getString(R.string.failed_not_found_order))
            return
        }

        // Holds the menu dialog after it is shown so a grid click can dismiss it first. It is a
        // var captured by the click and OK listeners, and it is assigned only after dialog.show().
        var customDlg: CustomDialog? = null
        val title = getString(R.string.menu_title_main_menu) + " (" + _order.company_name + ")"

        val vw: View
        val gvw: GridView

        // List order is display order. The click handler reads the menu key from the row id, so
        // this relies on the adapter reporting each pair's key as its item id; -1 is treated as no
        // valid selection.
        val arrMenu = java.util.ArrayList<ObjKeyObjectPair>()

        val cur_company_id = mCore.appDoc.selLoginCompany.company_id
        val cur_company_level_cd = mCore.appDoc.selLoginCompany.company_level_cd
        // Both labels map to MENU_ORDER_INFO; the edit label is chosen only when the user holds
        // the edit authority and the order allows the login company to change it.
        if (mCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_OBJ_EDIT) && _order.canChangeOrderInfo(cur_company_id, cur_company_level_cd)) {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_INFO, getString(R.string.order_menu_0), null))

        } else {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_INFO, getString(R.string.order_menu_0_1), null))
        }

        // The state change authority gates reservation, standby, call, copy, designate, done and
        // cancel, plus pick-up under its own condition.
        if (mCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_RESERVATION, getString(R.string.order_menu_2), null))
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_STANDBY, getString(R.string.order_menu_3), null))
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_CALL, getString(R.string.order_menu_4), null))
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_COPY, getString(R.string.order_menu_17), null))
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_DESIGNATE, getString(R.string.order_menu_5), null))

            // Pick-up needs an assigned driver and a state from STATE_4 to STATE_6 inclusive. For
            // example, driver_id 12 with state_cd equal to STATE_5.ordinal shows it, while
            // driver_id 0 hides it in any state.
            if (_order.driver_id > 0 && _order.state_cd >= ORDER_STATE.STATE_4.ordinal && _order.state_cd <= ORDER_STATE.STATE_6.ordinal)
                arrMenu.add(ObjKeyObjectPair(MENU_ORDER_PICKED_UP, getString(R.string.order_menu_6), null))

            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_DONE, getString(R.string.order_menu_7), null))
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_CANCEL, getString(R.string.order_menu_8), null))
        }

        // 기사에게 메세지
        if (mCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER) && _order.driver_id > 0 && (_order.isRunningOrder() || _order.isDoneOrder())) {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_MESSAGE_DRIVER, getString(R.string.order_menu_14), null))
        }

        // 요청자 연락 메뉴 추가
        if (!TsUtil.isEmptyString(_order.caller_id)) {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_CALLER_CALL, getString(R.string.order_menu_10), null))
        }

        // 기사 연락 메뉴 추가
        if (!TsUtil.isEmptyString(_order.driver_contact_num) && (_order.isRunningOrder() || _order.isDoneOrder())) {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_DRIVER_CALL, getString(R.string.order_menu_12), null))
        }

        // 기사 위치 찾기
        arrMenu.add(ObjKeyObjectPair(MENU_ORDER_DRIVER_LOCATE, getString(R.string.order_menu_13), null))

        // 거래처에게 메세지
        if (mCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP) && _order.shop_id > 0) {
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_MESSAGE_SHOP, getString(R.string.order_menu_15), null))
        }

        if(mCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)){
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_LOG, getString(R.string.order_menu_9), null))
        }

        // 거래처 기사 거부하기
        if(mCore.appAuth.isHaveAuthority(ModelAuthority.DRIVER_SHOP_DENY_LIST) && _order.state_cd >= 4) {
            arrMenu.add(ObjKeyObjectPair(MENU_DENY_DRIVER, getString(R.string.order_menu_16), null))
        }

        // photo
        arrMenu.add(ObjKeyObjectPair(MENU_PHOTO, "사진 목록", null))

        // 서브오더
        if((_order.state_cd == 6 || _order.state_cd == 7)
            && (cur_company_id == _order.company_company_level_0_id || cur_company_id == _order.company_company_level_1_id)) {
            arrMenu.add(ObjKeyObjectPair(MENU_SUB_ORDER, getString(R.string.order_menu_22), null))
            arrMenu.add(ObjKeyObjectPair(MENU_ORDER_RELATED_LIST, getString(R.string.order_menu_23), null))
        }

        // 조리완료 on & off
        val isReadyOfDelivery = (_order.extra_flag and EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) > 0
        val foodComplete = if(!isReadyOfDelivery) "조리 완료" else "조리 완료 취소"
        arrMenu.add(ObjKeyObjectPair(MENU_FOOD_COOK_COMPLETE, foodComplete, null))

        val inflater = LayoutInflater.from(mCore.appCurrentActivity)
        vw = inflater.inflate(R.layout.layout_gridview, null)

        gvw = vw.findViewById(R.id.gvw_item)
        // The adapter gets the finished list; items added after this line would not be shown.
        gvw.adapter = DlgGridViewMenuAdapter(mCore.appCurrentActivity, arrMenu)
        // Each click first closes the menu dialog, then runs the chosen action, so confirm dialogs
        // and pickers open on their own after the menu is gone.
        gvw.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            var selItem = l.toInt()

            if (customDlg != null) {
                if (customDlg!!.isShowing) customDlg!!.dismiss()
            }

            // Cleared so a later click or OK on a closed menu does not touch the old dialog.
            customDlg = null

            // Inside the OK listeners below, a bare return leaves only that listener's
            // onOkClickListener, not this click handler.
            run {
                when (selItem) {
                    -1 -> mCore.appCurrentActivity.showMessageBox(getString(R.string.failed_sel_item))
                    MENU_ORDER_INFO -> {
                        // start order info
                        val mLoginCompany = mCore.appDoc.selLoginCompany
                        // key_my_order is worked out again at click time from the current login
                        // company, with the same test used to choose the item's label.
                        val infoIntent = Intent(mCore.appCurrentActivity, OrderDetailActivity::class.java)
                        infoIntent.putExtra(getString(R.string.key_order_id), _order.order_id)
                        infoIntent.putExtra(getString(R.string.key_company_name), _order.company_name)
                        infoIntent.putExtra(getString(R.string.key_company_id), _order.company_id)
                        infoIntent.putExtra(getString(R.string.key_driver_contact), _order.driver_contact_num)
                        infoIntent.putExtra(getString(R.string.key_my_order), _order.canChangeOrderInfo(mLoginCompany.company_id, mLoginCompany.company_level_cd))
                        mCore.appCurrentActivity.startActivityWithFadeInOut(infoIntent)
                    }
                    // Starts from the device's current date and time. Tapping the time text opens
                    // a date picker and then a time picker, and the captured vars keep the latest
                    // choice for the OK handler.
                    MENU_ORDER_RESERVATION -> run {
                        var hour: Int
                        var min: Int
                        var year: Int
                        var month: Int
                        var day: Int
                        val cal = GregorianCalendar()
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                        hour = cal[Calendar.HOUR_OF_DAY]
                        min = cal[Calendar.MINUTE]
                        val inflate = LayoutInflater.from(mCore.appCurrentActivity)
                        val view = inflate.inflate(R.layout.layout_reservation_order, null)
                        val tvwTime : TextView = view.findViewById(R.id.tvw_time)
                        // Calendar months are zero based, so one is added for display; month index
                        // 2 shows as 3.
                        tvwTime.text = String.format("%d년 %d월 %d일\n%d시 %d분", year, month + 1, day, hour, min)
                        tvwTime.setOnClickListener {
                            // The time picker opens only after a date is set, with the current
                            // hour and minute as defaults; false makes it a 12-hour picker, while
                            // hour still arrives in 0 to 23.
                            DatePickerDialog(mCore.appCurrentActivity, DatePickerDialog.OnDateSetListener { dtp, mYear, mMonth, dOfMonth ->
                                year = mYear
                                month = mMonth
                                day = dOfMonth
                                TimePickerDialog(mCore.appCurrentActivity, TimePickerDialog.OnTimeSetListener { dtp, mHour, mMin ->
                                    hour = mHour
                                    min = mMin
                                    tvwTime.text = String.format("%d년 %d월 %d일\n%d시 %d분", year, month + 1, day, hour, min)
                                }, hour, min, false).show()
                            }, year, month, day).show()
                        }
                        // The message box body is empty; the time text view is its content. Cancel
                        // leaves the order unchanged.
                        mCore.appCurrentActivity.showMessageBox(getString(R.string.order_menu_2), "", getString(R.string.cancel), getString(R.string.ok),
                            object : CustomDialogListener {
                                override fun onCancelClickListener() {}
                                override fun onOkClickListener() {
                                    // For example, month index 2, day 5, hour 14 and minute 7 give
                                    // "…-03-05 14:07", with the year padded to four digits.
                                    val newTime = String.format("%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, min)
                                    requestOrderStateChange(_order.order_id, _order.state_cd, ORDER_STATE.STATE_1.ordinal, 0, newTime)
                                }

                                override fun onCenterClickListener() {}
                            }, view)
                    }
                    // After confirmation, moves the order to STATE_2 with no extra data.
                    MENU_ORDER_STANDBY -> {
                        mCore.appCurrentActivity.showMessageBox(getString(R.string.alert), getString(R.string.text_order_state_chagne_request),
                            getString(R.string.cancel), getString(R.string.ok),
                            object : CustomDialogListener {
                                override fun onCancelClickListener() {}
                                override fun onOkClickListener() {
                                    requestOrderStateChange(_order.order_id, _order.state_cd, ORDER_STATE.STATE_2.ordinal, 0, "")
                                }

                                override fun onCenterClickListener() {}
                            })
                    }
                    // Call and designate skip any confirmation and differ only in the dispatch
                    // type passed on to the callback.
                    MENU_ORDER_CALL -> {
                        requestDriverFind(DriverSelectActivity.RequestType.REQUEST, _order.company_id, _order.shop_id)
                    }
                    MENU_ORDER_DESIGNATE -> {
                        requestDriverFind(DriverSelectActivity.RequestType.DESIGNATE, _order.company_id, _order.shop_id)
                    }
                    // Confirmed pick-up moves the order to STATE_5.
                    MENU_ORDER_PICKED_UP -> mCore.appCurrentActivity.showMessageBox(getString(R.string.alert), getString(R.string.text_order_state_chagne_pick_up),
                        getString(R.string.cancel), getString(R.string.ok),
                        object : CustomDialogListener {
                            override fun onCancelClickListener() {}
                            override fun onOkClickListener() {
                                requestOrderStateChange(_order.order_id, _order.state_cd, ORDER_STATE.STATE_5.ordinal, 0, "")
                            }

                            override fun onCenterClickListener() {}
                        })
                    // Confirmed completion moves the order to STATE_6.
                    MENU_ORDER_DONE -> mCore.appCurrentActivity.showMessageBox(getString(R.string.alert), getString(R.string.text_order_state_chagne_done),
                        getString(R.string.cancel), getString(R.string.ok),
                        object : CustomDialogListener {
                            override fun onCancelClickListener() {}
                            override fun onOkClickListener() {
                                requestOrderStateChange(_order.order_id, _order.state_cd, ORDER_STATE.STATE_6.ordinal, 0, "")
                            }

                            override fun onCenterClickListener() {}
                        })
                    // Shows the order number and shop, then asks who requested the cancellation
                    // and why before moving the order to STATE_7.
                    MENU_ORDER_CANCEL -> {

                        val cancel_dialog = mCore.appCurrentActivity.layoutInflater.inflate(R.layout.layout_order_cancel, null)
                        val orderId : TextView = cancel_dialog.findViewById(R.id.order_cancel_order_id)
                        val shopName : TextView = cancel_dialog.findViewById(R.id.order_cancel_shop_name)

                        orderId.text = _order.order_num
                        shopName.text = _order.shop_name

                        val cancelBy : RadioGroup = cancel_dialog.findViewById(R.id.rg_order_cancel_by)
                        val memo : EditText = cancel_dialog.findViewById(R.id.edt_order_cancel_reason)

                        mCore.appCurrentActivity.showMessageBox(getString(R.string.alert), null,
                            getString(R.string.cancel), getString(R.string.ok),
                            object : CustomDialogListener {
                                override fun onCancelClickListener() {}
                                override fun onOkClickListener() {

                                    // Client maps to 1, shop to 2 and driver to 3. With no radio
                                    // button checked, a prompt is shown and no request is sent.
                                    val byWho = when(cancelBy.checkedRadioButtonId) {
                                        R.id.rb_order_cancel_by_client -> 1
                                        R.id.rb_order_cancel_by_shop -> 2
                                        R.id.rb_order_cancel_by_driver -> 3
                                        else -> {
                                            mCore.appCurrentActivity.showMessageBox("요청대상을 선택하세요.")
                                            return
                                        }
                                    }

                                    // The reason is sent as typed and may be empty.
                                    val reason = memo.text.toString()
                                    requestOrderStateChange(_order.order_id, _order.state_cd, ORDER_STATE.STATE_7.ordinal, byWho, reason)
                                }

                                override fun onCenterClickListener() {}
                            }, cancel_dialog)
                    }
                    // The log screen's title is formatted from the order's biz date, number and
                    // company name.
                    MENU_ORDER_LOG -> {
                        val logIntent = Intent(mCore.appCurrentActivity, OrderLogListActivity::class.java)
                        logIntent.putExtra(getString(R.string.key_order_id), _order.order_id)
                        val logTitle = String.format(getString(R.string.text_order_log_list), _order.order_biz_date, _order.order_num, _order.company_name)
                        logIntent.putExtra(getString(R.string.key_title), logTitle)
                        mCore.appCurrentActivity.startActivityWithFadeInOut(logIntent)
                    }
                    // Each call action dials the stored number directly; the caller and driver
                    // items are only added when their numbers are not empty.
                    MENU_ORDER_CALLER_CALL -> mCore.appCurrentActivity.actionCall(_order.caller_id)
                    MENU_ORDER_SHOP_CALL -> mCore.appCurrentActivity.actionCall(_order.arv_person_tel_num)
                    MENU_ORDER_DRIVER_CALL -> mCore.appCurrentActivity.actionCall(_order.driver_contact_num)
                    // Gives up with a toast when either departure coordinate is zero or negative.
                    // A driverless order is shown alone on the map; otherwise the driver's
                    // location is requested.
                    MENU_ORDER_DRIVER_LOCATE -> if (0.0 >= _order.dpt_locate_crypt_x || 0.0 >= _order.dpt_locate_crypt_y) {
                        mCore.showToast(getString(R.string.failed_location_empty))
                    } else {
                        if (_order.driver_id <= 0) {
                            // Replaces the shared map order list with only this order before the
                            // map activity starts, with map type 0.
                            mCore.appDoc.mMapOrderList.clear()
                            mCore.appDoc.mMapOrderList.add(_order)
                            val nextIntent = Intent(mCore.appCurrentActivity, TsUtil.getMapClass(mCore.appDoc.mMapType))
                            nextIntent.putExtra(getString(R.string.key_map_type), 0)
                            mCore.appCurrentActivity.startActivityWithFadeInOut(nextIntent)

                        } else {
                            Log.e("dbg_log", "display showOrderMenu")
                            // Shows loading without setting isWaitHttpRes, unlike the other
                            // requests that show loading.
                            mCore.appCurrentActivity.displayLoading(true)

                            val locateReq = arrayOf("driver_id=" + _order.driver_id)

                            mCore.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LOCATE_GET, null, locateReq, null, false, null)
                        }
                    }
                    // The driver and shop message screens each receive only the matching id.
                    MENU_ORDER_MESSAGE_DRIVER -> {
                        val messageDriverIntent = Intent(mCore.appCurrentActivity, MessageDriverDetailActivity::class.java)
                        messageDriverIntent.putExtra(getString(R.string.key_driver_id), _order.driver_id)
                        mCore.appCurrentActivity.startActivityWithFadeInOut(messageDriverIntent)
                    }
                    MENU_ORDER_MESSAGE_SHOP -> {
                        val messageDriverIntent = Intent(mCore.appCurrentActivity, MessageShopDetailActivity::class.java)
                        messageDriverIntent.putExtra(getString(R.string.key_shop_id), _order.shop_id)
                        mCore.appCurrentActivity.startActivityWithFadeInOut(messageDriverIntent)
                    }
                    // Opens the memo dialog with the activity as its context.
                    MENU_DENY_DRIVER -> {
                        showDenyDriver(mCore.appCurrentActivity, _order)
                    }
                    // The copy request is sent only after OK in this confirmation.
                    MENU_ORDER_COPY -> {
                        mCore.appCurrentActivity.showMessageBox(getString(R.string.alert), getString(R.string.text_order_copy),
                            getString(R.string.cancel), getString(R.string.ok),
                            object : CustomDialogListener {
                                override fun onCancelClickListener() {}
                                override fun onOkClickListener() {
                                    copyOrder(_order)
                                }
                                override fun onCenterClickListener() {}
                            })
                    }

                    // The photo screen gets the same my-order flag as the detail screen.
                    MENU_PHOTO -> {
                        val mLoginCompany = mCore.appDoc.selLoginCompany
                        val photoIntent = Intent(mCore.appCurrentActivity, PhotoActivity::class.java)
                        photoIntent.putExtra(getString(R.string.key_order_id), _order.order_id)
                        photoIntent.putExtra(getString(R.string.key_my_order), _order.canChangeOrderInfo(mLoginCompany.company_id, mLoginCompany.company_level_cd))
                        mCore.appCurrentActivity.startActivityWithFadeInOut(photoIntent)
                    }

                    // Clears the bit when the snapshot showed it set, and sets it otherwise. If
                    // the bit were 4, extra_flag 5 would send 1 and extra_flag 1 would send 5.
                    MENU_FOOD_COOK_COMPLETE -> {

                        requestOrderExtraFlagSet(_order,
                            if(isReadyOfDelivery) _order.extra_flag and EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.inv()
                            else _order.extra_flag or EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY
                        )
                    }

                    // Uses the menu's inflater. The cost fields start with the order's shop_cost
                    // and margin_cost, and text that is not a number becomes 0 when OK is pressed.
                    MENU_SUB_ORDER -> {
                        val subOrderData : View = inflater.inflate(R.layout.layout_sub_order_spinner, null)

                        val spinner: Spinner = subOrderData.findViewById(R.id.spinner)
                        val amount : EditText = subOrderData.findViewById(R.id.edtAmount)
                        val margin : EditText = subOrderData.findViewById(R.id.edtMarginCost)
                        val edtMemo : EditText = subOrderData.findViewById(R.id.edtMemo)

                        amount.setText("${_order.shop_cost}")
                        margin.setText("${_order.margin_cost}")

                        // Starts as DialogItem(0), so key 0 is sent if no selection event arrives.
                        // The listed keys are 0, 2, 3 and 4.
                        var selectedIdSub : DialogItem? = DialogItem(0)
                        val subTypeList = listOf(
                            DialogItem(0, 0, "과적"),
                            DialogItem(2, 0, "배차 후 취소"),
                            DialogItem(3, 0, "매장 도착 후 취소"),
                            DialogItem(4, 0, "픽업 후 취소")
                        )

                        spinner.adapter = DialogSubOrderSpinnerAdapter(this@showOrderMenu, subTypeList)
                        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                // Replaced on each selection with the chosen list entry, so the
                                // value is never null when OK reads it.
                                selectedIdSub = subTypeList[position]
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }

                        // The title joins the order number with extern_data_string in parentheses;
                        // the spinner and fields are the body.
                        mCore.appCurrentActivity.showMessageBox("${_order.order_num}(${_order.extern_data_string})", "", getString(R.string.close), getString(R.string.ok),
                            object : CustomDialogListener {
                                override fun onCancelClickListener() { }

                                override fun onOkClickListener() {
                                    requestSubOrderSave(_order.order_id, _order.order_biz_date, selectedIdSub!!.key.toInt(),
                                        amount.text.toString().toIntOrNull() ?: 0, margin.text.toString().toIntOrNull() ?: 0, edtMemo.text.toString())
                                }

                                override fun onCenterClickListener() { }
                            }, subOrderData)
                    }

                    // The related list screen receives the order's id, shop id, number, company
                    // name and shop name.
                    MENU_ORDER_RELATED_LIST -> {

                        val orderListIntent = Intent(mCore.appCurrentActivity, OrderSubLinkListActivity::class.java).apply {
                            putExtra(getString(R.string.key_order_id), _order.order_id)
                            putExtra(getString(R.string.key_shop_id), _order.shop_id)
                            putExtra(getString(R.string.key_order_num), _order.order_num)
                            putExtra(getString(R.string.key_company_name), _order.company_name)
                            putExtra(getString(R.string.key_shop_name), _order.shop_name)
                        }

                        mCore.appCurrentActivity.startActivityWithFadeInOut(orderListIntent)
                    }

                    else -> {}
                }
            }
        }

        // The second line is the shop name followed by the arrival address, formatted by the app's
        // address view type.
        val title2 = _order.shop_name + "\n" + TsUtil.getLocateAddress(AppCore.getInstance().appDoc.mAddressViewType, _order.arv_locate_name, _order.arv_locate_address, _order.arv_locate_alternative_address)
        // The OK button only forgets the dialog reference; actions start from grid clicks.
        val dialog = mCore.appCurrentActivity.createMessageBox(title, title2, object : CustomDialogListener {
            override fun onCancelClickListener() {}
            override fun onOkClickListener() {
                customDlg = null
            }

            override fun onCenterClickListener() {}
        }, vw)

        // Stored only after show(); the grid cannot be clicked earlier, so the click handler
        // always sees this dialog.
        dialog.show()
        customDlg = dialog
    }

    /**
     * Keys that the click handler switches on. Each must stay unique and different from -1, which
     * the handler treats as a failed selection.
     */
    companion object {
        // 오더 메뉴 항목 키
        private const val MENU_ORDER_INFO = 0
        private const val MENU_ORDER_RESERVATION = 2
        private const val MENU_ORDER_STANDBY = 3
        private const val MENU_ORDER_CALL = 4
        private const val MENU_ORDER_DESIGNATE = 5
        private const val MENU_ORDER_PICKED_UP = 6
        private const val MENU_ORDER_DONE = 7
        private const val MENU_ORDER_CANCEL = 8
        private const val MENU_ORDER_LOG = 9
        private const val MENU_ORDER_CALLER_CALL = 10
        private const val MENU_ORDER_SHOP_CALL = 11
        private const val MENU_ORDER_DRIVER_CALL = 12
        private const val MENU_ORDER_DRIVER_LOCATE = 13
        private const val MENU_ORDER_MESSAGE_DRIVER = 14
        private const val MENU_ORDER_MESSAGE_SHOP = 15
        private const val MENU_DENY_DRIVER = 16
        private const val MENU_ORDER_COPY = 17
        private const val MENU_PHOTO = 20
        private const val MENU_FOOD_COOK_COMPLETE = 21
        private const val MENU_SUB_ORDER = 22
        private const val MENU_ORDER_RELATED_LIST = 23
    }
}
