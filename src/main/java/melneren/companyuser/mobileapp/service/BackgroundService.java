/*
 * Runs the app's background lifecycle service, which holds a wake lock, owns the text-to-speech
 * helper and turns received messages into notifications. onCreate registers the service with the
 * AppCore singleton, starts the power and speech helpers, and starts the session timeout timer
 * with the login timeouts. On API 26 and above onStartCommand puts the service in the foreground,
 * while older versions show a running icon from onInit instead. onDestroy undoes these steps,
 * disconnects the sync server and releases AppCore.
 */
package melneren.companyuser.mobileapp.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import java.util.Calendar;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.model.ModelNotification;
import melneren.companyuser.mobileapp.model.ModelSyncServer;
import melneren.companyuser.mobileapp.object.ObjRecvMsg;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class BackgroundService extends LifecycleService {
	/**
	 * Notification id for the running icon shown and hidden below API 26. On newer versions
	 * startForeground uses a timestamp id instead.
	 */
	private static final int NOTIFY_KEY = 8287;
	/**
	 * 600000 ms, the ten-minute delay that setServiceAlarm adds to the current time.
	 */
	private static final int ALIVE_TIME = 10 * 60 * 1000;
	
	private PowerService mPower;

	private TTSService mTTS;

	private AppCore m_app_core = null;

	protected int mStartState;
	protected int mStopState;

	// Session timeouts in seconds, set and read by the timer in BackgroundServiceKt.kt.
	int applicationTimeoutSec;
	int crmTimeoutSec;
	
	private AppCore getAppCore() {
		if (null == m_app_core) {
			m_app_core = AppCore.getInstance();
		}
		
		return m_app_core;
	}
	
	public BackgroundService(){

		this.m_app_core = null;
		this.mStartState = -1;
		this.mStopState = -1;
		this.mTTS = null;
		this.mPower = null;
	}
	
	private int startImplementation()
	{
		if(Build.VERSION.SDK_INT >= 26){
			
			NotificationCompat.Builder notification = createNotification(this, NOTIFY_KEY);
			// The notification id is the current time in seconds, so each start posts under a new
			// id.
			startForeground(TsUtil.getCurrentTimeStampSecond(), notification.build());
			
		}

		return START_NOT_STICKY;
	}
	 
	public void viewMessage(ObjRecvMsg msg) {
		
		// The millisecond time is truncated to int, so successive messages usually get separate
		// notification ids and don't replace each other.
		int key = (int) System.currentTimeMillis();
		
		new ModelNotification(this,  key, getString(R.string.notify_message_key), getString(R.string.notify_message_name), msg).createMessageNotification();
	}

	public void showRunningIcon(Context context, int key)  {
		
		if(getAppCore() != null) {
			new ModelNotification(context, key, getString(R.string.notify_running_key), getString(R.string.notify_running_name), getString(R.string.app_name), getString(R.string.app_running), false, -1, 2, false, true).createNotification();

		} else {
			hideRunningIcon(context, key);
		}
	}
	
	public void hideRunningIcon(Context context, int key) {
		
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (manager != null) {
			manager.cancel(key);
		}
	}

	/**
	 * The intent and request code 0 are the same each time, so this PendingIntent matches the one
	 * set earlier and stopSeriveAlarm can cancel it.
	 */
	private PendingIntent onServieAlarm() {
		
		Intent onServieIntent = new Intent(this, BackgroundService.class);
		
		return PendingIntent.getService(this, 0, onServieIntent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private NotificationCompat.Builder createNotification(Context context, int notify_key) {

		return new ModelNotification(context, notify_key, getString(R.string.notify_running_key), getString(R.string.notify_running_name), getString(R.string.app_name), getString(R.string.app_running), false, -1, 2, true, true).createNotification();
	}
	
	private void stopSeriveAlarm() {

		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);

		alarm.cancel(onServieAlarm());
	}

	private void setServiceAlarm() {
		
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		long time = Calendar.getInstance().getTimeInMillis() + ALIVE_TIME;
		
		// RTC_WAKEUP wakes the device to start this service again ten minutes from now.
		alarm.set(AlarmManager.RTC_WAKEUP , time, onServieAlarm());

	}

	@Override

	public IBinder onBind(Intent intent) {
		Log.w("BackgroundService", "onBind()");

		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.w("BackgroundService", "onCreate()");
		
		m_app_core = AppCore.getInstance();
		// The service registers itself with AppCore before its helpers start, and onDestroy clears
		// it again.
		m_app_core.setService(this);
		onInit(this);

		// The AppDoc login info must already be loaded, since its timeouts are read here without a
		// null check.
		BackgroundServiceKt.startSessionTimeoutTimer(
				this
				,m_app_core.getAppDoc().mLoginInfoHttp.application_timeout
				,m_app_core.getAppDoc().mLoginInfoHttp.crm_timeout
				);
	}

	@Override
	public void onDestroy() {
		ModelSyncServer syncServer = m_app_core.getSyncServer();

		if(syncServer != null){
			if(syncServer.isSocketConnected() == true) {
				syncServer.disconnectServer();
				syncServer.releaseModel();
			}
		}
		
		if(Build.VERSION.SDK_INT >= 26){
		} else {
			hideRunningIcon(this, NOTIFY_KEY);
		}
		
		// mPower is created in onInit, so this step assumes onCreate ran first.
		mPower.release();
		mPower = null;
		
		if(null != mTTS) {
			mTTS.releaseTTS();
			mTTS = null;
		}
		m_app_core.setService(null);

		// If AppCore still reports a sync server to release, that server is disconnected and
		// AppCore is released before the static release that follows.
		if (getAppCore() != null) {
			if(getAppCore().getReleaseSyncServer() != null) {	
				getAppCore().getSyncServer().disconnectServer();
				getAppCore().releaseInstance();
			}
		}

		if(Build.VERSION.SDK_INT >= 26){
			stopForeground(true);
		}

		AppCore.releaseInstance();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return startImplementation();
	}

	

	private void onInit(Context context) {

		if(Build.VERSION.SDK_INT < 26){
			showRunningIcon(context, NOTIFY_KEY);
		}

		mPower = new PowerService(context);
		mPower.init();
		
		mTTS = new TTSService(context);
		mTTS.init();
	}
	
	/**
	 * Reads the pending message from AppDoc and sets its type to 0 when arg1 matches the
	 * RECV_FROM_DRIVER_MSG_GET ordinal, or 1 otherwise. It then shows the message and clears the
	 * slot so the same message isn't shown twice.
	 */
	public Handler message_handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			ObjRecvMsg recvMsgs = getAppCore().getAppDoc().mRecvMsg;

			if(null != recvMsgs  &&  null != msg) {
				
				// 피드백가능한 기사로부터 받은 메시지.
				if(ProtocolHttpRest.HTTP.RECV_FROM_DRIVER_MSG_GET.ordinal() == msg.arg1) {
					recvMsgs.msg_type_cd = 0;
				} else {
					recvMsgs.msg_type_cd = 1;
				}
				
				viewMessage(recvMsgs);
				
				getAppCore().getAppDoc().mRecvMsg = null;
			}
		}
	};

	public boolean onSpeakTTS(String text) {
		AudioManager audio_manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audio_manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

		// Speech needs AppCore, bit 3 of mOption and a TTS helper. For example, mOption 8 passes
		// the bit test, while 4 masks to 0 and returns false.
		if(m_app_core == null || (m_app_core.getAppDoc().mOption & (1<<3)) <= 0 || mTTS == null) {
			return false;
		}

		return mTTS.speakTTS(text);

	}
}
