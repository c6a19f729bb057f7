/*
 * Runs an inactivity countdown for a BackgroundService. A shared state flow holds the seconds
 * left, and one coroutine lowers it once a second. A second coroutine posts an ongoing
 * notification with extend and hide actions during the last 300 seconds, and a third exits the app
 * when the count reaches zero. The reset functions refill the counter from the stored application
 * or CRM timeout and clear the hidden flag. All state is top-level, so every BackgroundService
 * instance in the process shares it.
 */
@file:JvmName("BackgroundServiceKt")

package melneren.companyuser.mobileapp.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.widget.Toast

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.appmain.NotificationActionBroadcastReceiver
import melneren.companyuser.mobileapp.ui.MainActivity

/**
 * -1 means no countdown has been loaded. The loop stops on any value of 0 or less, and the exit
 * collector fires only at exactly 0, so -1 never triggers an exit.
 */
private val currentTimeoutSecFlow = MutableStateFlow(-1)

private const val notificaionId = 145455120

private val channelName = "자동로그아웃"

private val channelId = "melnerenSessionTimeoutNotificationChannel"

/**
 * The hide action sets this, and either reset clears it. While it is true, the notification
 * collector skips every tick, so hiding lasts until the next reset.
 */
private var isNotificationHidden = false

fun BackgroundService.hideSessionTimeoutNotification() {
    isNotificationHidden = true
    // The filter only blocks future updates, so the notification already on screen must also be
    // removed here.
    cancelSessionTimeoutNotification()
}

fun BackgroundService.resetTimerApplication() {
    // With a 600-second timeout, the warning stays away for 300 seconds. Cancelling removes any
    // warning that is already on screen.
    currentTimeoutSecFlow.value = applicationTimeoutSec
    isNotificationHidden = false
    cancelSessionTimeoutNotification()
}

fun BackgroundService.resetTimerCrm() {
    // Same as the application reset but with the CRM length, so whichever reset ran last sets the
    // length of the count.
    currentTimeoutSecFlow.value = crmTimeoutSec
    isNotificationHidden = false
    cancelSessionTimeoutNotification()
}

fun BackgroundService.setApplicationTimeout(timeoutSec: Int) {
    // Only stores the value. It takes effect at the next reset, not on the count already running.
    applicationTimeoutSec = timeoutSec
}

fun BackgroundService.setCrmTimeout(timeoutSec: Int) {
    crmTimeoutSec = timeoutSec
}

fun BackgroundService.startSessionTimeoutTimer(applicationTimeout: Int, crmTimeout: Int) {

    // Timer is already running
    if (applicationTimeoutSec > 0) return

    val notificationManager = NotificationManagerCompat.from(this)

    val notificationChannel =
        NotificationChannelCompat.Builder(
            channelId,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
            .setName(channelName)
            .setShowBadge(true)
            .build()
    // On Android 8 and later, a notification is not shown unless its channel exists, so the
    // channel is created before any notify call.
    notificationManager.createNotificationChannel(notificationChannel)

    this.setApplicationTimeout(applicationTimeout)
    this.setCrmTimeout(crmTimeout)
    // The counter must be loaded before the loop below reads it. Otherwise the loop would see -1
    // and stop at once.
    this.resetTimerApplication()

    // Counts the remaining seconds down to zero, once per second
    lifecycleScope.launch(Dispatchers.Default){
        while (true){
            // The check comes before the decrement, so the count stops at 0 and the exit collector
            // sees that value.
            if (currentTimeoutSecFlow.value <= 0) break
            currentTimeoutSecFlow.update { it - 1 }
            yield()
            delay(1000L)
        }
    }

    // Shows the remaining time during the last five minutes
    lifecycleScope.launch(Dispatchers.Main){
        val compat = NotificationManagerCompat.from(this@startSessionTimeoutTimer)
        val contentIntent = Intent(this@startSessionTimeoutTimer, MainActivity::class.java).apply {
            // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking another
            // copy.
            flags =  Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val pendingContentIntent = PendingIntent.getActivity(
            this@startSessionTimeoutTimer, 0, contentIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val hideNotificationAction = Intent(
            this@startSessionTimeoutTimer,
            NotificationActionBroadcastReceiver::class.java
        ).apply {
            action =  "${packageName}.ACTION_HIDE_SESSION_NOTIFICATION"
        }

        // The two broadcasts differ by action and request code (0 here, 9 below). CANCEL_CURRENT
        // replaces any PendingIntent left from an earlier start.
        val pendingHideNotificationAction = PendingIntent.getBroadcast(
            this@startSessionTimeoutTimer,
            0,
            hideNotificationAction,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val extendLoginSessionAction = Intent(
            this@startSessionTimeoutTimer,
            NotificationActionBroadcastReceiver::class.java
        ).apply {
            action =  "${packageName}.ACTION_EXTEND_LOGIN_SESSION"
        }

        val pendingExtendLoginSessionAction = PendingIntent.getBroadcast(
            this@startSessionTimeoutTimer,
            9,
            extendLoginSessionAction,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // A StateFlow conflates values, so a slow collector can skip a second but always gets the
        // latest value.
        currentTimeoutSecFlow
            .filter { it in 1..300 && !isNotificationHidden}
            .flowOn(Dispatchers.Default)
            .collect{ sec ->
                val min = sec / 60
                // For example, 125 seconds gives 2 minutes and 5 seconds.
                val secRemain = sec % 60
                val notification = NotificationCompat.Builder(
                        this@startSessionTimeoutTimer, channelId
                    )
                    .setSmallIcon(R.drawable.ic_launcher_msg)
                    .setContentTitle("자동 종료 알림")
                    .setContentText("남은시간 : ${min}분 ${secRemain}초")
                    .setStyle(NotificationCompat.BigTextStyle()
                        .bigText("남은시간 : ${min}분 ${secRemain}초\n안전한 서비스 사용을 위해 일정 시간 사용 이력이 없을 경우 자동으로 종료됩니다.\n로그아웃을 원치 않으시는 경우 로그인 연장 버튼을 눌러주세요."))
                    .setContentIntent(pendingContentIntent)
                    .setAutoCancel(false)
                    .setShowWhen(true)
                    .setOngoing(true)
                    .addAction(0, "로그인 연장", pendingExtendLoginSessionAction)
                    .addAction(0, "알림 숨기기", pendingHideNotificationAction)
                    .build().apply {
                        // The same notification is reposted every second. This flag updates its
                        // text without alerting again each time.
                        flags = flags or Notification.FLAG_ONLY_ALERT_ONCE
                    }
                // Reusing one id replaces the notification instead of stacking new ones.
                compat.notify(null, notificaionId, notification)
            }
    }

    // Exits the app once the countdown reaches zero
    lifecycleScope.launch(Dispatchers.Main) {
        // take(1) ends collection after the first zero, so the exit runs only once.
        currentTimeoutSecFlow
            .filter { it == 0 }
            .take(1)
            .flowOn(Dispatchers.Default)
            .collect {
                this@startSessionTimeoutTimer.cancelSessionTimeoutNotification()
                AppCore.messageTitle = "자동 종료 안내"
                AppCore.messageBody = "안전한 서비스 이용을 위해 일정 시간 관리자APP 사용 내역이 없어 자동 종료되었습니다."
                val appCurrentActivity = AppCore.getInstance()?.appCurrentActivity
                // With no current activity there is no screen to close, so the service shows a
                // toast and stops itself.
                if (appCurrentActivity != null) {
                    appCurrentActivity.exitApp()
                } else {
                    Toast.makeText(this@startSessionTimeoutTimer.applicationContext,
                        "관리자APP 자동 종료 되었습니다.", Toast.LENGTH_SHORT).show()
                    this@startSessionTimeoutTimer.stopService(Intent(this@startSessionTimeoutTimer, BackgroundService::class.java))
                }
            }
    }
}

private fun BackgroundService.cancelSessionTimeoutNotification() {
    // Cancels by id with no tag, which matches the null tag used in notify.
    NotificationManagerCompat.from(this).cancel(notificaionId)
}
