/*
 * Defines a sealed set of app event values and the integer codes that tag them. Event, EventQueue
 * and EventList are general carriers that pair a `num` code from the companion object with loosely
 * typed payload fields. The other subclasses each describe one UI action: a toast, a message box,
 * starting an activity, a shared-setting update, or opening or closing a dialog. Because the class
 * is sealed, a `when` over AppEvent can cover every subclass without an else branch. The codes are
 * plain Int constants grouped by screen, and some groups reuse the same numbers.
 */
package melneren.companyuser.mobileapp.event

import android.content.Intent
import android.os.Bundle
import java.util.Queue
import melneren.companyuser.mobileapp.custom.CustomDialog
import melneren.companyuser.mobileapp.custom.CustomDialogListener
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingInfoItem

sealed class AppEvent {
    /**
     * `num` defaults to EMPTY (-99), which no other constant in the companion uses, so an Event
     * built without a code stays distinct from every named one. `data` is typed Any?, so a
     * receiver must cast it to whatever type the sender stored.
     */
    data class Event(val num: Int = EMPTY
                     ,val retCd: Int = 0
                     ,val retVal: Long = 0
                     ,val retMsg: String = ""
                     ,val message: String = ""
                     ,val data: Any? = null): AppEvent()

    /**
     * The queue is star-projected, so its elements read back as Any? and need a cast. It may be
     * null, whereas EventList's list defaults to an empty list.
     */
    data class EventQueue(val num: Int = EMPTY
                     ,val list: Queue<*>? = null
                     ,val key: Long = 0
                     ,val value: Int = 0
                     ,val data: Any? = null): AppEvent()

    /**
     * Same shape as EventQueue but with a non-null List and an extra `text` field.
     */
    data class EventList(val num: Int = EMPTY
                          ,val list: List<*> = listOf<Any>()
                          ,val key: Long = 0
                          ,val value: Int = 0
                          ,val data: Any? = null
                          ,val text: String = ""): AppEvent()


    /**
     * The default duration is fully qualified because this nested class is itself named Toast and
     * would otherwise shadow the Android widget.
     */
    data class Toast(val message : String = "", val duration : Int = android.widget.Toast.LENGTH_SHORT) : AppEvent()
    /**
     * `title` and `ok` default to Korean labels, and `event` is nullable, so a message box can be
     * requested without a listener.
     */
    data class createMessageBox(val title : String = "알 림", val content : String = "", val cancel : String = "", val center : String = "", val ok : String = "확 인", val event : CustomDialogListener? = null, val is_copy : Boolean = false): AppEvent()
    data class StartActivity(val intent: Intent, val typeCd : Int = 0, val isFinish : Boolean = false) : AppEvent()
    /**
     * Generic over the target class, with optional extras.
     */
    data class StartActivityExtras<T>(val cls: Class<T>, val extras: Bundle? = null) : AppEvent()
    data class SharedUIEvent(val data : SharedSettingInfoItem) :AppEvent()

    data class DialogOpen(val customDialog : CustomDialog) : AppEvent()
    data class DialogClose(val customDialog : CustomDialog) : AppEvent()

    companion object {
        const val EMPTY = -99                       // 빈 메시지

        //ResultCode
        const val SUCCESS = 9001
        const val FAIL = 9002
        const val SET_LIST = 9000

        //사용자 임의 정의 메시지
        const val SERVICE_EXIT = 98                 // 긴급종료 98
        const val SOUND_EXIT = 97                   // 음성종료 97
        const val APP_EXIT = 99                     // 자동종료 99



        //Service
        const val SYNC_SOCKET_CONNECT_SUCCESS = 0   // 동기 소켓 연결 성공
        const val SYNC_SOCKET_CONNECT_FAIL = 1      // 동기 연결 실패
        const val SYNC_SOCKET_DISCONNECTED = 2      // 동기 끊어짐
        const val SYNC_SOCKET_LOGIN = 3             // 동기 로긴
        // Real-time socket codes mirror the sync ones shifted by 4; for example, sync CONNECT_FAIL
        // is 1 and real-time CONNECT_FAIL is 5.
        const val REAL_SOCKET_CONNECT_SUCCESS = 4   // 실시간 소켓 연결 성공
        const val REAL_SOCKET_CONNECT_FAIL = 5      // 실시간 연결 실패
        const val REAL_SOCKET_DISCONNECTED = 6      // 실시간 끊어짐
        const val REAL_SOCKET_LOGIN = 7             // 실시간 로긴

        // These three codes equal DLG_DRIVER_LICENSE_TYPE, DLG_DRIVER_CAR_TYPE and
        // DLG_DRIVER_BOHUM_TYPE_LIST (4001–4003), so `num` alone cannot tell them apart.
        const val DLG_SHOP_MANAGEMENT_GROUP_LIST = 4001
        const val DLG_SHOP_TEL_LIST = 4002
        const val DLG_SHOP_STATE = 4003


        //SplashActivity
        const val LOGIN_REQUEST = 1001              // 웹 로그인 요청
        const val REQUEST_PHONE_NUMBERS = 1002
        const val START_INPUT_PHONENUM = 1003
        const val PASSWORD_CHANGE = 1004
        const val SMS_CERTIFICATION = 1005
        const val APP_UPDATE = 1000                 // 앱 업데이트




        //MainActivity
        const val MY_LOCATION_CHANGE = 2001         // 내 위치 변경
        const val ACTION_CALL = 7003

        //SettingFragment
        //addSetting
        const val DLG_UI_MODE = 6001
        const val DLG_MAP_TYPE = 6002
        const val DLG_ADDRESS_TYPE = 6003
        const val DLG_DEFAULT_PAY_TYPE = 6004
        const val DLG_SOUND_TYPE = 6005
        const val DLG_ORDER_TEXT_SIZE = 6006
        const val DLG_QUICK_MENU = 6008
        const val DLG_SCREEN_MODE = 6009
        const val DLG_SOUND_TYPE_T = 6010
        const val DLG_COST_SETUP_MEASURE = 6101

        //AccountSettingFragment
        const val DLG_COMPANY_LEVEL = 5001
        const val DLG_COMPANY_STATE = 5002
        const val DLG_GENDER_TYPE = 5003
        const val DLG_OPERATING_TIME_FROM = 5004
        const val DLG_OPERATING_TIME_TO = 5005
        const val DLG_BANK_TRANSFER_REQ_POSSIBLE_TIME_FROM = 5006
        const val DLG_BANK_TRANSFER_REQ_POSSIBLE_TIME_TO = 5007
        const val DLG_ORDER_LIST_OPEN_TIME = 5008
        const val DLG_SHOP_MONTHLY_FEE_TO_LEVEL_1_MEASURE = 5101
        const val DLG_SHOP_MONTHLY_FEE_TO_LEVEL_2_MEASURE = 5102
        const val DLG_SHOP_MONTHLY_FEE_TO_LEVEL_3_MEASURE = 5103
        const val DLG_SHOP_MONTHLY_FEE_TO_LEVEL_4_MEASURE = 5104
        const val DLG_SHOP_DAILY_FEE_TO_LEVEL_1_MEASURE = 5105
        const val DLG_SHOP_DAILY_FEE_TO_LEVEL_2_MEASURE = 5106
        const val DLG_SHOP_DAILY_FEE_TO_LEVEL_3_MEASURE = 5107
        const val DLG_SHOP_DAILY_FEE_TO_LEVEL_4_MEASURE = 5108
        // Per-level codes are 5100 plus an offset: monthly is +N, daily is +4+N, shop order is
        // +8+N and driver order is +12+N. For example, daily level 3 is 5100+4+3 = 5107.
        const val DLG_SHOP_ORDER_FEE_MEASURE = 5100
        const val DLG_SHOP_ORDER_FEE_TO_LEVEL_1_MEASURE = 5109
        const val DLG_SHOP_ORDER_FEE_TO_LEVEL_2_MEASURE = 5110
        const val DLG_SHOP_ORDER_FEE_TO_LEVEL_3_MEASURE = 5111
        const val DLG_SHOP_ORDER_FEE_TO_LEVEL_4_MEASURE = 5112
        const val DLG_DRIVER_ORDER_FEE_TO_LEVEL_1_MEASURE = 5113
        const val DLG_DRIVER_ORDER_FEE_TO_LEVEL_2_MEASURE = 5114
        const val DLG_DRIVER_ORDER_FEE_TO_LEVEL_3_MEASURE = 5115
        const val DLG_DRIVER_ORDER_FEE_TO_LEVEL_4_MEASURE = 5116


        //DriverSettingFragment
        const val DLG_DRIVER_LICENSE_TYPE = 4001
        const val DLG_DRIVER_CAR_TYPE = 4002
        const val DLG_DRIVER_BOHUM_TYPE_LIST = 4003
        const val DLG_DRIVER_ORDER_FEE_LIST = 4004
        const val DLG_DRIVER_DEDUCT_GROUP_LIST = 4005

        // Equals DLG_DRIVER_DEDUCT_GROUP_LIST (4005). In a Kotlin `when` listing both, only the
        // first matching branch runs.
        const val DLG_SHOP_MANAGER_GROUP_LIST = 4005

        // Equals DLG_DRIVER_ORDER_FEE_LIST (4004), so the same first-branch rule applies.
        const val DLG_FAST_COST_MESSAGE = 4004

        //ShopSearchFragment
        const val DLG_SHOP_LIST = 8002
        const val DLG_COMPANY_LIST = 8001
        const val DLG_CUSTOMER_PAY_TYPE = 8005
        // Lies in the 7000 range, unlike the 8000-series codes around it.
        const val DLG_SEARCH_ADDRESS = 7007
        const val DLG_CUSTOMER_LIST = 8003
        // The ShopSearch codes skip 8004, which belongs to DLG_ONE_CLICK_LOCATE, and 8007 and 8008
        // follow for the later screens.
        const val DLG_SHOP_REQUEST_TIME = 8006

        //UserOrderFragment
        const val DLG_ORDER_TOTAL_COUNT = 8007

        //ShopManageFragment
        const val DLG_SHOP_GROUP_LIST = 8008

        //OrderActivity
        const val DLG_ONE_CLICK_LOCATE = 8004
    }
}
