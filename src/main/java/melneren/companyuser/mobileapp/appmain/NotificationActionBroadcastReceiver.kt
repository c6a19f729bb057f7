/*
 * Handles two notification actions whose strings start with the app's package name. One hides the
 * session timeout notification and the other resets the application timer. The broadcast is
 * ignored when the context, the intent or AppCore's service is null, or when the action matches
 * neither string.
 */
package melneren.companyuser.mobileapp.appmain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import melneren.companyuser.mobileapp.service.hideSessionTimeoutNotification
import melneren.companyuser.mobileapp.service.resetTimerApplication

class NotificationActionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null && intent != null) {
            val service = AppCore.getInstance()?.service ?: return
            val action = intent.action
            if(action == "${context.packageName}.ACTION_HIDE_SESSION_NOTIFICATION") {
                service.hideSessionTimeoutNotification()
            }
            else if(action == "${context.packageName}.ACTION_EXTEND_LOGIN_SESSION") {
                service.resetTimerApplication()
            }
        }
    }
}
