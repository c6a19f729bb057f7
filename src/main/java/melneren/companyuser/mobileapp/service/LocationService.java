/*
 * Tracks the device position through LocationManager and decides which fixes to keep. init makes a
 * forced requestLocationUpdate, which checks permissions and registers GPS and, while no fix has
 * arrived, network listeners; both listeners feed setLocation. setLocation filters fixes by
 * accuracy, mock markers and freshness, stores the kept one in a GpsItem, and raises
 * GPS_RECV_LOCATE through AppCore on the first fix. The receive flag is shared by the listeners,
 * the request path and the mock probe, which can clear it.
 */
package melneren.companyuser.mobileapp.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.event.IAppNotify;

public class LocationService {

	/**
	 * Holds one position. setLocate copies the coordinates and sets is_update to true when they
	 * change, and only initObj resets it.
	 */
	public static class GpsItem{

		public double 	lat;					// 위도
		public double 	lng;					// 경도
		public double 	crypt_x;		// 경도(X)
		public double 	crypt_y;		// 위도(Y)
		public boolean 	is_update;

		public GpsItem() {
			initObj();
		}

		public void initObj() {
			lat = 0;
			lng = 0;
			crypt_x = 0;
			crypt_y = 0;
			is_update = false;
		}

		public void setLocate(GpsItem _src) {
			if(lat != _src.lat || lng != _src.lng) {
				is_update = true;
			}
			this.lat = _src.lat;
			this.lng = _src.lng;
			this.crypt_x = _src.crypt_x;
			this.crypt_y = _src.crypt_y;
		}

		public void setLocate(double _lat, double _lng) {
			if(lat != _lat || lng != _lng) {
				is_update = true;
			}
			lat = _lat;
			lng = _lng;
			crypt_x = _lng;			
			crypt_y = _lat;			
		}
	}

	private Context m_context;
	private LocationManager m_location_manager;
	private String 	m_check_string;			///< mockGPS 검사를 위한 문자열(mock)
	private boolean m_is_gps_on;				///< GPS 설정 상태			
	private boolean m_is_recv_location;			///< GPS 정보 수신 상태	
	private boolean m_is_allow_mock_location;	///< 가짜위치 사용 허용 상태	
	private GpsItem m_gps_item;					///< GPS 위치정보
	private float m_last_accuracy_gps;			///< 위치정보 오차
	private long m_last_recv_timestamp_gps;		///< 위치정보 수신 타임스템프
	/**
	 * Starts as 0x11, that is 17, one of the values for which isAllowMockLocation() returns the
	 * probe result.
	 */
	private int		m_check_mok_value;			///< GPS/MOCK 설정 상태값
	private int 	m_location_mode;			///< 수신 위치정보 구분

	public LocationService(Context _ctx) {
		m_context				= _ctx;
		m_location_manager		= null;
		m_is_gps_on				= false;
		m_is_recv_location		= false;
		m_is_allow_mock_location= false;
		m_gps_item 				= new GpsItem();
		m_location_mode 		= 0;
		m_check_string 			= "mock";
		m_last_accuracy_gps 	= 0.0f;
		m_last_recv_timestamp_gps	= 0;
		m_check_mok_value		= 0x11;		
	}
	
	public static void settingGps(Context _ctx) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// NEW_TASK is needed to start an activity from a non-activity context such as a service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_ctx.startActivity(intent);
	}

	public static boolean isGpsUseOn(final Context _context) {
		LocationManager manager = (LocationManager) _context.getSystemService(Context.LOCATION_SERVICE);

		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	private static void toggleGps(final Context _context) {

		Intent intent = new Intent();
		intent.setClassName("com.android.settings","com.android.settings.widget.SettingsAppWidgetProvider");
		intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
		intent.setData(Uri.fromParts("3", "3", "3"));
		_context.sendBroadcast(intent);
	}

	/**
	 * The broadcast is sent only when the wanted state differs from the current one. The result is
	 * false only when an exception is thrown, not when nothing changed.
	 */
	public static boolean toggleGpsUse(final Context _context, boolean _on_off) {

		try {

			if (_on_off != isGpsUseOn(_context)) {
				toggleGps(_context);
			}

		} catch (Exception e) {
			return false;
		}

		return true;
	}
	
	/**
	 * When GPS is off, this opens the settings screen and returns false, so the caller must check
	 * again once the user comes back.
	 */
	public static boolean useGps(final Context _context) {
		
		if(isGpsUseOn(_context)) {
			return true;
		}
		
		settingGps(_context);
		
		return false;
	}

	/**
	 * Probes by adding and removing a test provider. Success, an IllegalArgumentException or a
	 * null manager give true, a SecurityException gives false, and other exceptions reach the
	 * caller.
	 */
	private boolean isAllowMockLocation(LocationManager _loc_mgr) {
		if (_loc_mgr == null) {
			return true;
		}

		try {
			_loc_mgr.addTestProvider ("ZENMyMockProvider", false, true,
					false, true, false, true,
					false, 1, 2);

			_loc_mgr.removeTestProvider("ZENMyMockProvider");
			return true;

		} catch (IllegalArgumentException e) {
			return true;

		} catch (SecurityException e) {
			return false;
		}
	}

	public boolean isAllowMockLocation() {
		
		try {
			m_is_allow_mock_location = isAllowMockLocation(m_location_manager);
		} catch (Exception e) {
			
		}
		
		if(m_is_allow_mock_location == true) {
			m_is_recv_location = false;
		}

		// For 1, 5, 9, 13, 17 or 21 the probe result is returned. Any other value reports mock
		// locations as allowed.
		if(m_check_mok_value == 1 || m_check_mok_value == 5 || m_check_mok_value == 9 ||
			m_check_mok_value == 13 || m_check_mok_value == 17 || m_check_mok_value == 21) {
			return m_is_allow_mock_location;
		}
		
		return true;		
	}

	public boolean isGpsOn() {
		
		while(m_check_mok_value == -1) {
			m_is_gps_on = false;
		}			
		
		return m_is_gps_on;		
	}

	public boolean isRecvLocation() {
		
		while(m_check_mok_value == -1) {
			m_is_recv_location = false;
		}	
		
		return m_is_recv_location;		

	}

	public void onStopTestGpsProvider() {
		if(m_location_manager != null) {
	        m_location_manager.removeTestProvider(LocationManager.GPS_PROVIDER);
	        m_location_manager.removeTestProvider(LocationManager.NETWORK_PROVIDER);
		}
	}

	public GpsItem getGpsItem() {
		return m_gps_item;
	}


	/**
	 * Each removal has its own try, so one failure doesn't skip the other. Dropping the manager
	 * and clearing the receive flag makes the next request fetch the manager again and register
	 * afresh.
	 */
	public void removeLocationUpdate() {

		if (m_location_manager != null) {

			try {

				if (m_network_listener != null) {
					m_location_manager.removeUpdates(m_gps_listener);
				}

			} catch (Exception e) {}

			try {

				if (m_network_listener != null) {
					m_location_manager.removeUpdates(m_network_listener);
				} 

			} catch (Exception e) {}

		}

		m_location_manager = null;
		m_is_recv_location = false;

	}
	
	private LocationListener m_gps_listener = new LocationListener() {

		@Override
		public void onStatusChanged(String _provider, int _status, Bundle _extras) {

		}

		@Override
		public void onProviderEnabled(String _provider) {
			requestLocationUpdate(true);
		}

		@Override
		public void onProviderDisabled(String _provider) {

			// Losing GPS clears the accuracy baseline and its timestamp, so the next fix from any
			// provider is accepted.
			if(_provider.equals(LocationManager.GPS_PROVIDER)) {
				m_is_recv_location 			= false;
				m_last_accuracy_gps 		= 0;
				m_last_recv_timestamp_gps 	= 0;

				m_is_gps_on			= false;
			}
		}

		@Override
		public void onLocationChanged(Location location) {
			setLocation(location);
		}
	};

	private LocationListener m_network_listener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onLocationChanged(Location location) {
			setLocation(location);
		}
	};

	/**
	 * A non-forced call returns false while fixes are arriving. Otherwise it needs fine or coarse
	 * permission and a manager, and returns true after requesting GPS updates.
	 */
	public boolean requestLocationUpdate(boolean _is_force) {

		if(!_is_force && m_is_recv_location){
			return false;
		}

		if(m_location_manager == null)
			m_location_manager = (LocationManager)m_context.getSystemService(Context.LOCATION_SERVICE);

		if(m_location_manager != null) {

			m_is_gps_on = m_location_manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
			if (ContextCompat.checkSelfPermission( m_context, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED && 
				ContextCompat.checkSelfPermission( m_context, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) 
			{
				return false;
	 		}
			else
			{
				// The passive last-known fix and the network listener are used only while GPS is
				// on and no fix has arrived yet. Their failures are ignored so that the GPS
				// request below still runs.
				if(m_is_gps_on && !m_is_recv_location)
				{			
					try {

						Location lastLocation = m_location_manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
				
						if (lastLocation != null) {

							setLocation(lastLocation);
				
						}				

						boolean network_enabled	= false;

						network_enabled	= m_location_manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
						if(network_enabled) {
							// Network updates come at most every 60000 ms or 50 m; the GPS request
							// below uses 7000 ms and 10 m.
							m_location_manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60 * 1, 50, m_network_listener);
						}				

					} catch (Exception e) {
					}
				}

				m_location_manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 7, 10, m_gps_listener);
			}			

		} else {
			return false;
		}

		return true;
	}

	private void setLocation(Location location) {

		if(location != null) {
			
			float accuracy = location.getAccuracy();

			// Fixes with an accuracy radius of 200 m or more are dropped, as are those whose text
			// contains the mock marker after its first character.
			if(200.0 > accuracy) {
				String str_info = location.toString();
				if(str_info == null) {
					return;
				}
				
				try {
					if(str_info.indexOf(m_check_string) > 0) {
						return;
					} 
				}catch (Exception e) {}

				boolean is_gps = false;
				is_gps = location.getProvider().equals(LocationManager.GPS_PROVIDER);

				long curr_time_stamp_second = System.currentTimeMillis() / 1000;
				long gps_cnt_sec = curr_time_stamp_second - m_last_recv_timestamp_gps;

				// A network fix arriving more than 300 s after the last baseline update resets the
				// baseline, so it can be kept even if it is less accurate.
				if(0f < m_last_accuracy_gps && !is_gps && 5 * 60 < gps_cnt_sec) {
					m_last_accuracy_gps = 0;
				} 

				// GPS fixes that pass the checks above are kept; other fixes are kept only when no
				// baseline exists or they are at least as accurate. Example: a GPS fix of 20 m at
				// t=0 sets the baseline, and a 30 m network fix at t=100 s is rejected. At t=400 s
				// the baseline resets, so the fix is kept and the baseline becomes 30 m at 400.
				if(is_gps || 0f == m_last_accuracy_gps || m_last_accuracy_gps >= accuracy) {

					if(is_gps || 0f == m_last_accuracy_gps) {
						m_last_accuracy_gps 	= accuracy;
						m_last_recv_timestamp_gps = curr_time_stamp_second;
					}

					if(m_gps_item == null) {
						m_gps_item = new GpsItem();
					}

					m_gps_item.setLocate(location.getLatitude(), location.getLongitude());

					// The notification fires once per receive cycle, until something clears
					// m_is_recv_location.
					if(!m_is_recv_location) {
						m_is_recv_location = true;

						AppCore app_core = AppCore.getInstance();
						if(app_core != null) {
							app_core.notifyControllerEvent(IAppNotify.APP_NOTIFY.GPS_RECV_LOCATE);
						}
					}
				}
			}

			// The mock probe runs for every non-null fix, even rejected ones. When mock locations
			// are allowed the receive flag is cleared, so the next kept fix notifies again.
			try {
				m_is_allow_mock_location = isAllowMockLocation(m_location_manager);
			} catch (Exception e) {
				
			}
			
			if(m_is_allow_mock_location == true) {
				m_is_recv_location = false;
			}				
		}
	}

	private void setProvider() {

		requestLocationUpdate(true);

	}			
	
	public void init() {
		setProvider();		
	}

	public void release() {

	}
}
