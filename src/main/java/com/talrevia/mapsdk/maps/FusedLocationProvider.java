/*
 * Supplies location fixes from Google Play services' fused location API to a single
 * OnLocationChangedListener. activate stores the listener and either asks the activity or fragment
 * for location permissions or starts updates at once. When permission is asked for, the host must
 * forward the result to onRequestPermissionsResult, which starts updates once every permission is
 * granted. LocationUpdateCallback connects a GoogleApiClient, registers itself for updates when
 * connected, and hands each fix back through dispatchLocation. deactivate unregisters it and
 * clears the listener.
 */
package com.talrevia.mapsdk.maps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * <p>
 * Implementation of LocationProvider interface using the Google Location Services API.
 * </p>
 */
public class FusedLocationProvider implements LocationProvider {

  /**
   * Fine and coarse location are requested together, and hasPermissions fails if either one is
   * missing.
   */
  private static final String[] permissions = new String[]{
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
  };

  /**
   * Exactly one of fragment and activity is set, depending on the constructor used; it supplies
   * the context and receives the permission request.
   */
  @Nullable
  private final Fragment fragment;

  @Nullable
  private final Activity activity;

  /**
   * Tags the permission request so that onRequestPermissionsResult can ignore results that belong
   * to other requests.
   */
  private final int requestCode;

  @NonNull
  private final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);

  /**
   * Set as soon as startUpdates finds a context, before the client connects, and cleared by
   * stopUpdates; it keeps activate from reconnecting and deactivate from stopping when nothing was
   * started.
   */
  private boolean active = false;

  @Nullable
  private OnLocationChangedListener listener = null;

  /**
   * Construct a new FusedLocationProvider instance.
   *
   * @param activity    the activity to resolve the location permission request
   * @param requestCode an identifier for the permission
   */
  @Keep
  public FusedLocationProvider(@NonNull Activity activity, int requestCode) {
    this.activity = activity;
    this.fragment = null;
    this.requestCode = requestCode;
  }

  /**
   * Construct a new FusedLocationProvider instance.
   *
   * @param fragment    the fragment to resolve the location permission request
   * @param requestCode an identifier for the permission
   */
  @Keep
  public FusedLocationProvider(@NonNull Fragment fragment, int requestCode) {
    this.activity = null;
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Nullable
  private Context getContext() {
    // A detached fragment can return a null context; then start and stop do nothing and
    // hasPermissions reports false.
    return fragment == null ? activity : fragment.getContext();
  }

  private void startUpdates() {
    Context context = getContext();
    if (context != null) {
      locationCallback.connectClient(context);
      active = true;
    }
  }

  private void stopUpdates() {
    Context context = getContext();
    if (context !=null) {
      locationCallback.removeUpdates(context);
      active = false;
    }
  }

  /**
   * Locations that arrive with no listener, for example after deactivate, are dropped.
   */
  private void dispatchLocation(Location location) {
    if (listener != null) {
      listener.onLocationChanged(location);
    }
  }

  private boolean hasPermissions() {
    Context context = getContext();
    if (context == null) {
      return false;
    }
    for (String permission : permissions) {
      if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  //
  // LocationProvider methods
  //

  @Override
  public void activate(@NonNull OnLocationChangedListener listener) {
    // Replaced even when updates are already running, so a second activate only redirects them to
    // the new listener.
    this.listener = listener;
    if (!active) {
      // The permission request completes asynchronously, so updates then start only from
      // onRequestPermissionsResult.
      if (!hasPermissions()) {
        if (activity != null) {
          ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else if (fragment != null) {
          fragment.requestPermissions(permissions, requestCode);
        }
      } else {
        startUpdates();
      }
    }
  }

  @Override
  public void deactivate() {
    if (active) {
      stopUpdates();
    }
    // Cleared after stopping, so any fix still in flight is dropped by dispatchLocation.
    this.listener = null;
  }

  @Keep
  public boolean onRequestPermissionsResult(int requestCode,
                                            @NonNull String[] permissions,
                                            @NonNull int[] grantResults) {
    // A false result tells the caller the result belongs elsewhere; true means this request was
    // handled, granted or not.
    if (requestCode != this.requestCode) {
      return false;
    }
    // Empty arrays, which Android delivers when the request is interrupted, start nothing. Any
    // denial also ends without starting: for example, {GRANTED, DENIED} returns true with no
    // updates.
    if (permissions.length != 0 && grantResults.length != 0) {
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          return true;
        }
      }
      startUpdates();
    }
    return true;
  }

  private static final class LocationUpdateCallback extends LocationCallback {

    @NonNull
    private final FusedLocationProvider provider;

    @Nullable
    private GoogleApiClient googleApiClient;

    LocationUpdateCallback(@NonNull FusedLocationProvider provider) {
      this.provider = provider;
    }

    /**
     * Asks for high-accuracy fixes every 750 ms, with no minimum distance between fixes and no
     * batching delay.
     */
    private LocationRequest createRequest() {
      LocationRequest locationRequest = new LocationRequest();
      // Sets the desired interval for active location updates.
      locationRequest.setInterval(750);
      // Sets the fastest rate for active location updates.
      locationRequest.setFastestInterval(750);
      // Sets the minimum displacement between location updates in meters
      locationRequest.setSmallestDisplacement(0);
      // Set the maximum time when batched location updates are delivered.
      locationRequest.setMaxWaitTime(0);
      // Sets the priority of the request.
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      return locationRequest;
    }

    private void connectClient(@NonNull Context context) {
      // Disconnects any earlier client so that repeated starts leave only one connection.
      if (googleApiClient != null) {
        googleApiClient.disconnect();
      }
      googleApiClient = new GoogleApiClient.Builder(context)
        .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
          @Override
          @SuppressLint("MissingPermission")
          public void onConnected(@Nullable Bundle bundle) {
            // removeUpdates sets the client to null; if that happened before the connection
            // completed, no updates are requested.
            if (googleApiClient == null) {
              return;
            }
            // Updates are registered on the FusedLocationProviderClient with this same callback
            // object, which is what removeUpdates unregisters.
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            client.requestLocationUpdates(createRequest(), LocationUpdateCallback.this, null);
          }

          @Override
          public void onConnectionSuspended(int i) {
          }
        })
        .addApi(LocationServices.API)
        .build();
      googleApiClient.connect();
    }

    private void removeUpdates(@NonNull Context context) {
      FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
      client.removeLocationUpdates(this);
      if (googleApiClient != null) {
        googleApiClient.disconnect();
        googleApiClient = null;
      }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
      super.onLocationResult(locationResult);
      // Only the latest location in each result is forwarded, even when the result holds several.
      provider.dispatchLocation(locationResult.getLastLocation());
    }
  }
}
