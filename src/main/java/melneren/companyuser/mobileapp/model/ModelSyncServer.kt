/*
 * Keeps the app's socket link to a sync server and turns incoming packets into local database
 * writes, spoken announcements, sounds and controller notifications. SocketConnection calls back
 * through the ISocketEvent overrides, and each received packet passes through onSocketRecvPacket
 * and onSocketRecvData to one handler per command code. A successful connect sends a login
 * request; the login response either quietly finishes a reconnect or reports the login upward. A
 * failed connect schedules reconnectSocket after backoffTime, which grows with
 * socketReconnectionCount until the count passes 10 and the user is asked to reconnect. The alive
 * sender and the order consumer both run in modelSyncServerScope, which releaseModel cancels.
 */
package melneren.companyuser.mobileapp.model

import android.os.Handler
import android.os.Looper
import java.util.Random
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.event.IAppNotify
import melneren.companyuser.mobileapp.event.ISocketEvent
import melneren.companyuser.mobileapp.manager.SocketConnection
import melneren.companyuser.mobileapp.manager.SoundManager
import melneren.companyuser.mobileapp.`object`.ObjMessageData
import melneren.companyuser.mobileapp.`object`.ObjOrder
import melneren.companyuser.mobileapp.`object`.OrderFilter
import melneren.companyuser.mobileapp.`object`.OrderSyncFilter
import melneren.companyuser.mobileapp.protocol.NETHEAD
import melneren.companyuser.mobileapp.protocol.PK_BASE
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest
import melneren.companyuser.mobileapp.tsutility.TsUtil

/**
 * serverIP and serverPort are handed unchanged to every makeConnection call made by connectServer.
 */
class ModelSyncServer(private val serverIP: String, private val serverPort: Int) : ISocketEvent {

    enum class HANDLER_REQUEST_WHAT {
        REQUEST_ORDER_LIST;

        /**
         * Indexes values() directly, so any n outside the constants' ordinals (only 0 here) throws
         * ArrayIndexOutOfBoundsException; it is called on a constant, not statically.
         */
        fun fromOrdinal(n: Int): HANDLER_REQUEST_WHAT = HANDLER_REQUEST_WHAT.values()[n]
    }

    /**
     * May be null, so every handler below checks it with ?. or an explicit null test before
     * touching appDoc, database or service.
     */
    internal val appCore = AppCore.getInstance()

    /**
     * Cancelling this scope in releaseModel ends the order consumer and the alive loop together,
     * and any coroutine launched in it afterwards is cancelled at once.
     */
    private val modelSyncServerScope = CoroutineScope(BaseCoroutine.io)

    /**
     * One buffer is reused for every outgoing packet, so sendPacketToSocketServer holds a lock on
     * it from makeNetBuffer until the send returns.
     */
    private val sendTempBuffer = ByteArray(4096)

    private var alivePacketSender: Job? = null
    private var socketConnection: SocketConnection? = null
    /**
     * Drives both backoffTime and the retry limit in reconnectSocket; only a login response
     * arriving during a reconnect after an earlier successful login resets it to 0.
     */
    private var socketReconnectionCount = 0
    private var socketNeedReconnnect = false
    /**
     * Set by the first accepted login response; nothing in this class sets it back to false, so
     * later logins count as reconnects.
     */
    private var loginSucceed = false

    private val orderInsertChannel: Channel<ObjOrder>

    var isAllSynced = false

    companion object {
        private val TAG = ModelSyncServer::class.java.simpleName

        /**
         * Caps the exponential part of backoffTime: with a count of 3 the base is 2^3 × 1000 =
         * 8000 ms, while a count of 6 gives 64000, which is cut to 32000.
         */
        private const val MAXIMUM_BACKOFF_TIME = 32000L
        private const val MAXIMUM_BACKOFF_OFFSET = 1000
    }

    init {
        // A Channel built without a capacity is a rendezvous channel, so each send suspends until
        // the loop below takes the order; the loop ends when the channel closes or the scope is
        // cancelled.
        val channel = Channel<ObjOrder>()

        // Orders received from the socket are written to the local database one at a time
        modelSyncServerScope.launch {
            for (order in channel) {
                appCore?.let { core ->
                    core.database?.objOrderDAO()?.insert(order)
                }
            }
        }

        orderInsertChannel = channel
    }

    private fun notifyControllerEvent(what: IAppNotify.APP_NOTIFY) {
        notifyControllerEvent(what, null)
    }

    /**
     * Events reach the controller only while an activity is current; otherwise the call returns
     * null and the event is dropped. Code that must notify without an activity calls
     * appCore.notifyControllerEvent directly.
     */
    private fun notifyControllerEvent(what: IAppNotify.APP_NOTIFY, obj: Any?): Unit? {
        return appCore?.takeIf { it.appCurrentActivity != null }?.notifyControllerEvent(what, obj)
    }

    /**
     * Builds spoken text from the old and new state codes carried by a state-change packet, not
     * from the stored order, so it reflects exactly the change the server reported.
     */
    private fun makeTTSMessage(order: ObjOrder, oldStateCode: Int, newStateCode: Int): String {
        val strMessage = StringBuilder()
        strMessage.append("${order.dpt_locate_name}에서 ")
        strMessage.append(order.arv_locate_address)

        // One of three Korean connecting suffixes is chosen from TsUtil checks on the end of the
        // destination address, so the phrase reads correctly after numbers and other endings.
        if (TsUtil.isEndStringNumber(order.arv_locate_address)) {
            strMessage.append("번지로 가는 ")
        } else if (TsUtil.isIncludeJongSung(order.arv_locate_address)) {
            strMessage.append("으로 가는 ")
        } else {
            strMessage.append("로 가는 ")
        }

        val oldOrderState = ObjOrder.ORDER_STATE.fromOrdinal(oldStateCode)
        val newOrderState = ObjOrder.ORDER_STATE.fromOrdinal(newStateCode)

        // Equal codes, or a new state outside STATE_2, 4, 5, 6 and 7, clear the whole builder
        // including the address prefix; the empty result is then skipped by the callers'
        // isNotBlank checks.
        if (oldOrderState == newOrderState) {
            strMessage.clear()
        } else {
            when (newOrderState) {
                ObjOrder.ORDER_STATE.STATE_2 -> strMessage.append("오더가 접수되었습니다.")
                ObjOrder.ORDER_STATE.STATE_4 -> strMessage.append("오더를 ${order.driver_name} 기사님이 배차 상태로 변경하였습니다.")
                ObjOrder.ORDER_STATE.STATE_5 -> strMessage.append("오더를 ${order.driver_name} 기사님이 픽업 상태로 변경하였습니다.")
                ObjOrder.ORDER_STATE.STATE_6 -> {
                    // A positive driver_id names the driver in the completion text; zero or less
                    // gives the plain completion phrase.
                    if (order.driver_id > 0) {
                        strMessage.append("오더를 ${order.driver_name} 기사님이 완료 상태로 변경하였습니다.")
                    } else {
                        strMessage.append("오더가 완료되었습니다.")
                    }
                }
                ObjOrder.ORDER_STATE.STATE_7 -> strMessage.append("오더가 취소되었습니다.")
                else -> strMessage.clear()
            }
        }

        return strMessage.toString()
    }

    /**
     * Three outcomes: a new order or changed state_cd gives the state phrase; the same state with
     * the package-ready bit newly set in extra_flag gives the cooking-done phrase; anything else
     * gives an empty string that is not spoken.
     */
    private fun makeTTSMessage(oldOrder: ObjOrder?, newOrder: ObjOrder): String {
        if (oldOrder == null || oldOrder.state_cd != newOrder.state_cd) {
            val strMessage = StringBuilder()

            strMessage.append("${newOrder.dpt_locate_name}에서 ")
            strMessage.append(newOrder.arv_locate_address)

            if (TsUtil.isEndStringNumber(newOrder.arv_locate_address)) {
                strMessage.append("번지로 가는 ")
            } else if (TsUtil.isIncludeJongSung(newOrder.arv_locate_address)) {
                strMessage.append("으로 가는 ")
            } else {
                strMessage.append("로 가는 ")
            }

            val newOrderState = ObjOrder.ORDER_STATE.fromOrdinal(newOrder.state_cd)

            when (newOrderState) {
                ObjOrder.ORDER_STATE.STATE_2 -> strMessage.append("오더가 접수되었습니다.")
                ObjOrder.ORDER_STATE.STATE_4 -> strMessage.append("오더를 ${newOrder.driver_name}기사님이 배차 상태로 변경하였습니다.")
                ObjOrder.ORDER_STATE.STATE_5 -> strMessage.append("오더를 ${newOrder.driver_name}기사님이 픽업 상태로 변경하였습니다.")
                ObjOrder.ORDER_STATE.STATE_6 -> {
                    if (newOrder.driver_id > 0) {
                        strMessage.append("오더를 ${newOrder.driver_name}기사님이 완료 상태로 변경하였습니다.")
                    } else {
                        strMessage.append("오더가 완료되었습니다.")
                    }
                }
                ObjOrder.ORDER_STATE.STATE_7 -> strMessage.append("오더가 취소되었습니다.")
                else -> strMessage.clear()
            }

            return strMessage.toString()
        } else if ((oldOrder.extra_flag and ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) <= 0 && (newOrder.extra_flag and ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) > 0) {
            val strMessage = StringBuilder()

            strMessage.append("${newOrder.dpt_locate_name}에서 ")
            strMessage.append(newOrder.arv_locate_address)

            if (TsUtil.isEndStringNumber(newOrder.arv_locate_address)) {
                strMessage.append("번지로 가는 ")
            } else if (TsUtil.isIncludeJongSung(newOrder.arv_locate_address)) {
                strMessage.append("으로 가는 ")
            } else {
                strMessage.append("로 가는 ")
            }

            strMessage.append("오더가 조리 완료 됐습니다.")

            return strMessage.toString()
        } else {
            return ""
        }
    }

    private fun onSocketRecvAlive(body: ByteArray) {
        val packet = ProtocolCompanyUserApp.PK_ALIVE()
        packet.parsingNetBuffer(body, 0)

        notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, packet)
    }

    /**
     * Dispatches on the header's command number; unknown numbers are ignored, and any exception
     * from parsing or handling is printed and swallowed so one bad packet does not reach the
     * socket callback's caller.
     */
    private fun onSocketRecvData(head: NETHEAD, body: ByteArray) {
        try {
            when (head.data_cmd.toInt()) {
                7001 -> {
                    onSocketRecvAlive(body)
                }
                9001 -> {
                    onSocketRecvShutdown(body)
                }
                1101 -> {
                    onSocketRecvJobLog(body)
                }
                1002 -> {
                    onSocketRecvLoginRes(body)
                }
                1201 -> {
                    onSocketRecvOrderAdd(body)
                }
                1203 -> {
                    onSocketRecvOrderStateChange(body)
                }
                8001 -> {
                    onSocketRecvDomainObjectChangedNotify(body)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun onSocketRecvDomainObjectChangedNotify(body: ByteArray) {
        val packet = ProtocolCompanyUserApp.DomainObjectChangedNotify()
        packet.parsingNetBuffer(body, 0)

        notifyControllerEvent(IAppNotify.APP_NOTIFY.DOMAIN_OBJECT_CHANGED, packet)
    }

    /**
     * Job types are routed by number: 201 flags a list for reload, 306 and 301 become messages
     * only with the matching authority, 801/901 and 211/212 are stored and signalled separately,
     * and every other type is appended to mJobLogList.
     */
    private fun onSocketRecvJobLog(body: ByteArray) {
        val packet = ProtocolCompanyUserApp.PK_JOBLOG()
        packet.parsingNetBuffer(body, 0)
        
        when(packet.job_type) {
            201 -> {
                // The first data byte picks which list flag is set; values other than 1, 2 and 3
                // set none, but the packet is still forwarded.
                when (packet.data[0].toInt()) {
                    1 -> {
                        appCore?.appDoc?.setCompanyListChange(true)
                    }
                    2 -> {
                        appCore?.appDoc?.setDriverListChange(true)
                    }
                    3 -> {
                        appCore?.appDoc?.setShopListChange(true)
                    }
                }
                
                notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, packet)
            }
            306 -> {
                // Without the authority, or with no appCore or appAuth, the message is dropped
                // with no notification.
                var isExist = appCore?.appAuth?.isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_SHOP) ?: false
                if (isExist) {
                    recvMessage(packet, ObjMessageData.TYPE.MSG_FROM_SHOP)
                }
            }
            301 -> {
                var isExist = appCore?.appAuth?.isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_DRIVER) ?: false
                if (isExist) {
                    recvMessage(packet, ObjMessageData.TYPE.MSG_FROM_DRIVER)
                }
            }
            801, 901 -> {
                appCore?.appDoc?.pushSystemMsgData(ObjMessageData(packet.job_type, packet.data_key))
                notifyControllerEvent(IAppNotify.APP_NOTIFY.SYSTEM_MESSAGE_TO_CLIENT, packet)
            }
            211, 212 -> {
                appCore?.appDoc?.pushNoticeBoardData(ObjMessageData(packet.job_type, packet.data_key))
                notifyControllerEvent(IAppNotify.APP_NOTIFY.SERVER_NOTICE_BOARD, packet)
            }
            else -> {
                appCore?.appDoc?.mJobLogList?.pushObj(packet)
                notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, packet)
            }
        }
    }

    /**
     * The login response is handled in three ways: refused, silent re-login, or first login.
     */
    private fun onSocketRecvLoginRes(body: ByteArray) {
        val packet = ProtocolCompanyUserApp.PK_LOGIN_RES()
        packet.parsingNetBuffer(body, 0)
        
        // A result of 0 is turned into a shutdown packet carrying the server's message head and
        // body, so the controller treats a refused login like a shutdown; reconnect state is left
        // as it was.
        if (packet.m_result_value == 0) {
            val shutdownPacket = ProtocolCompanyUserApp.PK_SHUTDOWN("", packet.m_msg_head,  packet.m_msg_body)
            notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, shutdownPacket)
            return
        }

        // A login that completes a reconnect after an earlier success resets the retry count and
        // raises no event, so the UI is not told about a second login.
        if (socketNeedReconnnect && loginSucceed) {
            socketReconnectionCount = 0
            socketNeedReconnnect = false
        } else {
            loginSucceed = true
            notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, packet)
        }
    }

    private fun onSocketRecvOrderAdd(body: ByteArray) {
        // Without a logged-in company the order cannot be checked for ownership, so the packet is
        // ignored.
        if (appCore == null || appCore.appDoc == null || appCore.appDoc!!.selLoginCompany == null)
            return

        val appDoc = appCore.appDoc!!
        val selLoginCompanyId = appDoc.selLoginCompany!!.company_id
        val packet = ProtocolCompanyUserApp.PK_ORDER_ADD()

        packet.parsingNetBuffer(body, 0)

        if (packet.m_order_id <= 0)
            return

        // The stored copy is read before the new one is inserted, so the spoken message
        // compares against the previous state.
        val oldOrder = appCore.database!!.objOrderDAO().select(packet.m_order_id)
        val newOrder = ObjOrder()
        newOrder.setData(packet)

        // The order is kept if it belongs to the logged-in company, a shared company or an
        // obtained shop; an order matching none of these is not stored.
        if (!newOrder.isMyOrder(selLoginCompanyId) && !appDoc.isShareCompany(newOrder.company_id) && !appDoc.isObtainShop(newOrder.shop_id))
            return

        // Orders rejected by the sync filter are neither stored, announced nor forwarded to the
        // controller.
        if (!OrderSyncFilter.getInstance().test(newOrder))
            return

        // The insert is written here on the receive thread, so it lands before any later packet
        // for the same order is handled. The filter is updated immediately after.
        appCore.database!!.objOrderDAO().insert(newOrder)

        OrderSyncFilter.getInstance().put(newOrder)

        // The display filter gates speech and sound only; storage and the final notification
        // happen whether or not it passes.
        val wantShow = OrderFilter.getInstance().test(newOrder)

        if (wantShow) {
            val strTTSMessage = makeTTSMessage(oldOrder, newOrder)

            if (strTTSMessage.isNotBlank()) {
                appCore.onSpeakTTS(strTTSMessage)
            }
        }

        // Sound or vibration needs a shown order that is an accepted order with order_type_cd
        // other than 1, using the own-company or other-company setting.
        if (wantShow && newOrder.isAcceptOrder() && newOrder.order_type_cd != 1) {
            val appType = if (newOrder.company_id == selLoginCompanyId ) appDoc.mOrderSound else appDoc.mOrderTasaSound

            // Settings below 4 map to a sound type; 4 and above vibrate for (value − 4) seconds,
            // e.g. 6 gives 2000 ms, and only while an activity is current.
            if (appType < 4) {
                appCore.playSound(SoundManager.SOUND_TYPE.fromOrdinal(appType))
            } else if (appCore.appCurrentActivity != null) {
                appCore.playVibrate(((appType - 4) * 1000).toLong())
            }
        }

        notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, packet)
    }

    /**
     * Applies a state change to an order already in the local database; orders not stored there
     * are ignored.
     */
    private fun onSocketRecvOrderStateChange(body: ByteArray) {
        if (appCore == null || appCore.appDoc == null || appCore.appAuth == null || appCore.database == null)
            return

        val packet = ProtocolCompanyUserApp.PK_ORDER_STATE_CHANGE()
        packet.parsingNetBuffer(body, 0)

        if (packet.m_order_id <= 0)
            return

        run {
            val database = appCore.database!!
            val orderDAO = database.objOrderDAO()

            // changeState is applied before the sync filter test, so the filter judges the order's
            // new state; a rejection returns from run and skips the update, speech and
            // notification.
            orderDAO.select(packet.m_order_id)?.let { order ->
                order.changeState(packet)

                if (!OrderSyncFilter.getInstance().test(order))
                    return@run

                orderDAO.update(order)

                if (OrderFilter.getInstance().test(order)) {
                    val strTTSMessage = makeTTSMessage(order, packet.m_old_state_cd, packet.m_new_state_cd)

                    if (strTTSMessage.isNotBlank()) {
                        appCore.onSpeakTTS(strTTSMessage)
                    }
                }

                notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_RECV_PACKET, packet)
            }
        }
    }

    /**
     * Forwards the server's shutdown packet as a SOCKET_SHUT_DOWN event.
     */
    private fun onSocketRecvShutdown(body: ByteArray) {
        val packet = ProtocolCompanyUserApp.PK_SHUTDOWN()

        packet.parsingNetBuffer(body, 0)
        notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_SHUT_DOWN, packet)
    }

    /**
     * Needs appDoc and service to be present; otherwise the message is dropped.
     */
    private fun recvMessage(packet: ProtocolCompanyUserApp.PK_JOBLOG, type: ObjMessageData.TYPE) {
        if (appCore != null && appCore.appDoc != null && appCore.service != null) {
            // When bit 0x2000 of mOption is set, the message is stored locally and announced at
            // once; otherwise its body is fetched over HTTP by msg_id and the reply goes to the
            // service's message_handler.
            if ((appCore.appDoc!!.mOption and 0x2000) > 0) {
                appCore.appDoc!!.pushMsgData(ObjMessageData(type.ordinal, packet.data_key))
                appCore.notifyControllerEvent(IAppNotify.APP_NOTIFY.SERVER_COMMON_MESSAGE, packet)
            } else {
                var request =  if ( type == ObjMessageData.TYPE.MSG_FROM_DRIVER) ProtocolHttpRest.HTTP.RECV_FROM_DRIVER_MSG_GET else ProtocolHttpRest.HTTP.RECV_FROM_SHOP_MSG_GET
                var query = listOf<String>(
                    "msg_id=${packet.data_key}",
                ).toTypedArray()
                appCore.onRequestJsonData(request, null, query, null, false, appCore.service!!.message_handler)
            }
        }
    }

    /**
     * Returns false without sending when there is no connection object or it is not connected.
     */
    private fun sendDataToSocketServer(buffer: ByteArray, length: Int): Boolean {
        if (socketConnection == null || !socketConnection!!.isConnected) {
            return false
        }

        return socketConnection!!.sendData(buffer, length)
    }

    /**
     * Returns false when the packet builds to zero or fewer bytes, when sending fails, or when
     * building or sending throws.
     */
    private fun sendPacketToSocketServer(packet: PK_BASE): Boolean {
        var result = false

        try {
            synchronized(sendTempBuffer) {
                val sendLength = packet.makeNetBuffer(sendTempBuffer)

                if (sendLength > 0) {
                    result = sendDataToSocketServer(sendTempBuffer, sendLength)
                }
            }
        } catch (throwable: Throwable) {
            result = false
        }

        return result
    }

    private fun sendSocketAlive(): Boolean {
        val command = ProtocolCompanyUserApp.PK_ALIVE(132, 992)
        return sendPacketToSocketServer(command)
    }

    private fun sendSocketLogin(loginKey: String): Boolean {
        val command = ProtocolCompanyUserApp.PK_LOGIN_REQ(loginKey)
        return sendPacketToSocketServer(command)
    }

    /**
     * Waits 50 s before the first alive packet and then every 50 s, skipping sends while
     * disconnected; the loop runs until stopAlivePacketSender or releaseModel cancels it.
     */
    private fun startAlivePacketSender() {
        val delayTime = 50000L

        alivePacketSender = modelSyncServerScope.launch {
            delay(delayTime)

            while (true) {
                if (socketConnection?.isConnected == true) {
                    sendSocketAlive()
                }

                delay(delayTime)
            }
        }
    }

    private fun stopAlivePacketSender() {
        if (alivePacketSender != null) {
            alivePacketSender?.cancel()
            alivePacketSender = null
        }
    }

    /**
     * Creates the SocketConnection on first use, then starts a connect; the alive sender is
     * started only if none is running, so repeated calls do not stack loops.
     */
    fun connectServer() {
        if (socketConnection == null) {
            initModel()
        }

        socketConnection?.makeConnection(serverIP, serverPort)

        if (alivePacketSender == null) {
            startAlivePacketSender()
        }
    }

    /**
     * Keeps the SocketConnection object, so a later connectServer reuses it and restarts the alive
     * sender.
     */
    fun disconnectServer() {
        stopAlivePacketSender()
        socketConnection?.releaseConnection()
    }

    /**
     * Adds 0–999 ms of random jitter to min(2^count × 1000, 32000); with a count of 0 the delay
     * falls between 1000 and 1999 ms.
     */
    val backoffTime: Long
        get() {
            val jitter = Random().nextInt(1000)
            val backoff = Math.min(2.0.pow(socketReconnectionCount.toDouble()).toLong() * MAXIMUM_BACKOFF_OFFSET, MAXIMUM_BACKOFF_TIME)
            return backoff + jitter
        }

    /**
     * The count rises before the limit check, so the eleventh call stops the alive sender and
     * hands reconnection to the user instead of connecting again.
     */
    fun reconnectSocket() {
        socketReconnectionCount++

        if (socketReconnectionCount > 10) {
            stopAlivePacketSender()
            appCore?.notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_USER_RECONNECT)
        } else {
            socketNeedReconnnect = true
            connectServer()
        }
    }

    /**
     * Marks a reconnect without raising the retry count, so a user-started attempt does not use up
     * automatic retries.
     */
    fun reconnectSocketUser() {
        socketNeedReconnnect = true
        connectServer()
    }

    /**
     * Drops the connection and cancels the scope; after this, coroutine work started in this class
     * no longer runs.
     */
    fun releaseModel() {
        socketConnection?.releaseConnection()
        socketConnection = null
        modelSyncServerScope.cancel()
    }

    fun initModel() {
        socketConnection = SocketConnection(this)
    }

    val isSocketConnected: Boolean
        get() = socketConnection?.isConnected ?: false

    /**
     * The backoff is computed from the count before reconnectSocket raises it, so the first
     * failure waits about one to two seconds.
     */
    override fun onSocketConnectFail() {
        releaseSocketConnection()

        val backoffTime = backoffTime
        // The retry is posted to the main looper, so reconnectSocket and the connect it starts are
        // invoked on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            reconnectSocket()
        }, backoffTime)

        notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_CONNECT_FAIL)
    }

    /**
     * Login is sent only when HTTP login info exists; otherwise the fresh connection is released
     * and no login or event follows.
     */
    override fun onSocketConnectSuccess() {
        if (appCore != null && appCore.appDoc != null && appCore.appDoc!!.mLoginInfoHttp != null) {
            notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_CONNECT_SUCCESS)
            sendSocketLogin(appCore.appDoc!!.loginKey)
        } else {
            releaseSocketConnection()
        }
    }

    /**
     * No reconnect is scheduled here; the controller is told, and a toast appears only while an
     * activity is current, unless the app is exiting.
     */
    override fun onSocketDisconnected() {
        releaseSocketConnection()

        if (appCore != null && !appCore.isAppExit) {
            appCore.appCurrentActivity?.let { activity ->
                appCore.showToast(activity.getString(R.string.text_server_disconnected))
            }
            appCore.notifyControllerEvent(IAppNotify.APP_NOTIFY.SOCKET_DISCONNECTED)
        }
    }

    override fun onSocketError(_msg: String?) {

    }

    /**
     * Packets are dropped once the app is exiting or the connection has been released by
     * releaseModel; bodyLength is not passed on, so handlers parse recvBody from offset 0.
     */
    override fun onSocketRecvPacket(recvHead: NETHEAD, recvBody: ByteArray, bodyLength: Int) {
        if (appCore == null || appCore.isAppExit || socketConnection == null) {
            return
        }

        onSocketRecvData(recvHead, recvBody)
    }

    /**
     * Releases the socket but keeps the object, unlike releaseModel, so connectServer can reuse
     * it.
     */
    fun releaseSocketConnection() {
        socketConnection?.releaseConnection()
    }
}
