/*
 * Holds a partial wake lock, acquired without a timeout in init and held until release, which
 * needs init to have run first.
 */
package melneren.companyuser.mobileapp.service;

import android.content.Context;
import android.os.PowerManager;

public class PowerService {

	private Context mContext;
	private PowerManager.WakeLock mWakeLock;

	public PowerService(Context context) {
		mContext = context;
	}

	public void init() {
		PowerManager pwm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);

		mWakeLock = pwm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,  "wakelock");
		mWakeLock.acquire();
	}

	public void release() {
		mWakeLock.release();
	}
}
