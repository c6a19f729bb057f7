/*
 * Builds and posts Android notifications from settings held in fields, which one of two
 * constructors fills: the long one takes every option, and the short one takes the title and text
 * from a received message and fixes the rest. createMessageNotification posts an alert that opens
 * ReceiveNotifyMessageActivity with the message's fields as extras. createNotification posts a
 * general notification that opens BackgroundRunningActivity, or returns the builder unposted for
 * service use. On Android O and above, both methods first register a channel from the id, name and
 * importance fields and then bind the builder to that id.
 */
package melneren.companyuser.mobileapp.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjRecvMsg;
import melneren.companyuser.mobileapp.ui.IntroActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.message.ReceiveNotifyMessageActivity;

public class ModelNotification {
    private Context m_context;

    /**
     * Serves as both the notification id and the PendingIntent request code, so posting again with
     * the same key replaces the shown notification, and FLAG_UPDATE_CURRENT refreshes its intent
     * extras.
     */
    private int m_notify_key;
    private String m_ch_id;
    private String m_ch_name;
    private String m_title;
    private String m_msg;
    private boolean m_is_auto_cancel;   // 클릭시 알림창에서 자동 삭제
    /**
     * createNotification treats any value of zero or less as silent and any value above zero as
     * sound; createMessageNotification does not read it.
     */
    private int m_sound_type;           // 0 : 무음 1 : 소리
    /**
     * Used only as the channel importance, so it has effect only on Android O and above.
     */
    private int m_importance_lev;
    /**
     * On Android O and above, true makes createNotification return the builder without posting it;
     * below O it has no effect.
     */
    private boolean m_is_service;
    private boolean m_is_on_going;      // 계속 떠있는 상태
    /**
     * Set only by the message constructor; createMessageNotification reads its fields for the
     * intent extras, so it must be built with that constructor.
     */
    private ObjRecvMsg m_recv_msg = null;

    public ModelNotification(Context _context, int _notify_key, String _ch_id, String _ch_name,
                             String _title, String _msg,
                             boolean _is_auto_cancel, int _sound_type, int _importance_lev,
                             boolean _is_service, boolean _is_on_going)
    {
        m_context = _context;
        m_notify_key = _notify_key;
        m_ch_id = _ch_id;
        m_ch_name = _ch_name;
        m_title = _title;
        m_msg = _msg;
        m_is_auto_cancel = _is_auto_cancel;
        m_sound_type = _sound_type;
        m_importance_lev = _importance_lev;
        m_is_service = _is_service;
        m_is_on_going = _is_on_going;
    }


    /**
     * Posts the received-message alert with the app's bundled sound whenever the notification
     * service is available, and returns nothing.
     */
    public void createMessageNotification()
    {
        NotificationManager notificationManager =
                (NotificationManager) m_context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
        {
            NotificationCompat.Builder notification = null;
            Uri sound_uri = null;
            String sound_uri_str = "";
            sound_uri = Uri.parse("android.resource://" + m_context.getPackageName() + "/" + R.raw.sound_msg);
            if (sound_uri != null) {
                sound_uri_str = sound_uri.toString();
            }
            // Android fixes a channel's sound once the channel is created, so the sound URI text
            // is appended to the channel id; the channel and the builder below both use this
            // combined id, and the field keeps the suffix afterwards.
            m_ch_id += sound_uri_str;
            // For au8older than Oreo - Sound is set on notification directly
            // For Oreo and above - Sound is set on notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                int importance = m_importance_lev;
                NotificationChannel channel = new NotificationChannel(m_ch_id, m_ch_name, importance);

                if (sound_uri != null)
                {
                    channel.setSound(sound_uri, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build());
                    channel.setShowBadge(true);
                }
                // Creating a channel whose id already exists leaves its existing sound and
                // importance unchanged.
                notificationManager.createNotificationChannel(channel);
            }

            notification = new NotificationCompat.Builder(m_context, m_ch_id);

            Intent intent_call = new Intent(m_context, ReceiveNotifyMessageActivity.class);
            // Every extra is keyed by a string resource, so whoever reads them back must use the
            // same resource keys.
            intent_call.putExtra(m_context.getString(R.string.key_msg_id), m_recv_msg.nid);
            intent_call.putExtra(m_context.getString(R.string.key_user_id), m_recv_msg.target_id );
            intent_call.putExtra(m_context.getString(R.string.key_msg_head), m_recv_msg.head );
            intent_call.putExtra(m_context.getString(R.string.key_msg_body), m_recv_msg.body );
            intent_call.putExtra(m_context.getString(R.string.key_msg_reg_persn), m_recv_msg.reg_prsn);
            intent_call.putExtra(m_context.getString(R.string.key_msg_reg_date), m_recv_msg.reg_date );
            intent_call.putExtra(m_context.getString(R.string.key_type_cd), m_recv_msg.msg_type_cd );

            // With FLAG_UPDATE_CURRENT, a later message posted under the same key overwrites the
            // extras of the earlier pending intent, so a tap opens the latest message.
            PendingIntent pendingIntent =  PendingIntent.getActivity(m_context, m_notify_key,
                    intent_call, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notification.setContentTitle(m_title).
                    setContentText(m_msg)
                    .setAutoCancel(m_is_auto_cancel)
                    .setOngoing(m_is_on_going)
                    .setSmallIcon(R.drawable.ic_launcher_msg)
                    .setLargeIcon(BitmapFactory.decodeResource(m_context.getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent)
                    .setShowWhen(false);

            if(sound_uri != null) {
                // Below O there are no channels, so the sound is set on the notification itself.
                notification.setDefaults(Notification.DEFAULT_ALL).setSound(sound_uri);
            }

            notificationManager.notify(m_notify_key, notification.build());
        }
    }

    /**
     * Returns the unposted builder only on O and above when m_is_service is true; it returns null
     * after posting and also when the notification service is unavailable.
     */
    public NotificationCompat.Builder createNotification()
    {
        NotificationManager notificationManager =
                (NotificationManager) m_context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notification = null;
        if (notificationManager != null)
        {
            // For au8older than Oreo - Sound is set on notification directly
            // For Oreo and above - Sound is set on notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                int importance = m_importance_lev;
                NotificationChannel channel =
                        new NotificationChannel(m_ch_id, m_ch_name, importance);

                // A silent channel gets no sound and no badge; for sound types above zero the
                // channel keeps its default sound.
                if (m_sound_type <= 0) {
                    channel.setSound(null, null);
                    channel.setShowBadge(false);
                }

                notificationManager.createNotificationChannel(channel);
            }

            notification = new NotificationCompat.Builder(m_context, m_ch_id);

            Intent intent_main = new Intent(m_context, BackgroundRunningActivity.class);
            // SINGLE_TOP together with CLEAR_TOP reuses a BackgroundRunningActivity that is
            // already on top instead of stacking a second one.
            intent_main.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            long cur_time_in_mmillis = System.currentTimeMillis();
            PendingIntent pendingIntent =  PendingIntent.getActivity(m_context, m_notify_key,
                    intent_main, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notification.setContentTitle(m_title).
                    setContentText(m_msg)
                    .setAutoCancel(m_is_auto_cancel)
                    .setOngoing(m_is_on_going)
                    .setSmallIcon(R.drawable.ic_launcher_msg)
                    .setLargeIcon(BitmapFactory.decodeResource(m_context.getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent);

            // Below O this is where sound is applied: DEFAULT_ALL turns on the default alerts, and
            // the device's default notification sound is set.
            if (m_sound_type > 0) {
                notification.setDefaults(Notification.DEFAULT_ALL);
                Uri uriSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                notification.setSound(uriSound);
            }

            // The builder is only handed back for service use; otherwise it is posted here
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && m_is_service)
            {

            }
            else
            {
                // Clearing the builder after posting makes the method return null, so callers can
                // tell a posted notification from one left for a service.
                notificationManager.notify(m_notify_key, notification.build());
                notification = null;
            }
        }

        return notification;
    }

    /**
     * Activity opened by the general notification; it decides from the app's state whether to show
     * MainActivity or IntroActivity and finishes itself in both branches.
     */
    public  static class BackgroundRunningActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            AppCore app = AppCore.getInstance();
            // A missing AppCore or a null current activity is treated as the app not running,
            // which sends the user through IntroActivity.
            Activity currentActivity = (app != null) ? app.getAppCurrentActivity() : null;

            Intent intent = null;

            if (currentActivity != null)
            {
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                // 현재 포그라운드 액티비티 확인
                ActivityManager.RunningTaskInfo ati = am.getRunningTasks(10).get(0);

                // If this activity is the only one in the most recent task, no app screen lies
                // beneath it, so MainActivity is started; otherwise finishing reveals the screen
                // already underneath.
                if((ati.numActivities == 1) && (ati.topActivity.getClassName().equals(getClass().getName())))
                {
                    intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
            }
            else
            {
                intent = new Intent(this, IntroActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Settings for a message alert: the title is reg_prsn and the text is the body, with
     * auto-cancel on, no sound type and high importance; with a null message, the title and text
     * stay empty.
     */
    public ModelNotification(Context _context, int _notify_key, String _ch_id, String _ch_name,
                             ObjRecvMsg _msg)
    {
        m_context = _context;
        m_notify_key = _notify_key;
        m_ch_id = _ch_id;
        m_ch_name = _ch_name;
        m_title = "";
        m_msg = "";
        m_is_auto_cancel = false;
        m_sound_type = 0;
        m_importance_lev = 0;
        m_is_service = false;
        m_is_on_going = false;

        m_recv_msg = _msg;
        if(m_recv_msg != null) {
            m_title = m_recv_msg.reg_prsn;
            m_msg = m_recv_msg.body;
        }

        m_is_auto_cancel = true;
        m_sound_type = 0;
        m_importance_lev = NotificationManager.IMPORTANCE_HIGH;
        m_is_service = false;
        m_is_on_going = false;
    }
}
