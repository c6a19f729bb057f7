// Stands in for the bundled map SDK's LocationComponent (missing from src/main/java/com/talrevia/mapsdk): the map's location
// provider and user tracking mode. While tracking is enabled the provider is active and each
// location it gives goes to the listeners added on the map. The stand-in draws no location
// layer, so the style and lifecycle calls have nothing to do until onDestroy.
package com.talrevia.mapsdk.location;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.maps.LocationProvider;
import com.talrevia.mapsdk.maps.OnUserTrackingModeChangedListener;
import com.talrevia.mapsdk.maps.Style;
import com.talrevia.mapsdk.maps.UserTrackingMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationComponent {

    private final List<LocationProvider.OnLocationChangedListener> locationListeners = new CopyOnWriteArrayList<>();
    private final List<OnUserTrackingModeChangedListener> trackingModeListeners = new CopyOnWriteArrayList<>();

    @Nullable
    private LocationProvider locationProvider;

    private boolean trackingEnabled;

    @NonNull
    private UserTrackingMode userTrackingMode = UserTrackingMode.None;

    private final LocationProvider.OnLocationChangedListener dispatcher = new LocationProvider.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(@Nullable Location value) {
            for (LocationProvider.OnLocationChangedListener listener : locationListeners) {
                listener.onLocationChanged(value);
            }
        }
    };

    public void onStyleLoading() {
    }

    public void onStyleLoaded() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        removeLocationProvider();
    }

    public void addOnLocationChangedListener(@NonNull LocationProvider.OnLocationChangedListener listener) {
        locationListeners.add(listener);
    }

    public void removeOnLocationChangedListener(@NonNull LocationProvider.OnLocationChangedListener listener) {
        locationListeners.remove(listener);
    }

    public void addOnUserTrackingModeChangedListener(@NonNull OnUserTrackingModeChangedListener listener) {
        trackingModeListeners.add(listener);
    }

    public void removeOnUserTrackingModeChangedListener(@NonNull OnUserTrackingModeChangedListener listener) {
        trackingModeListeners.remove(listener);
    }

    @Nullable
    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /**
     * Replaces the provider; the new one is activated at once while tracking is enabled.
     */
    public void setLocationProvider(@NonNull Context context, @NonNull LocationProvider provider, @NonNull Style style) {
        removeLocationProvider();
        locationProvider = provider;
        if (trackingEnabled) {
            provider.activate(dispatcher);
        }
    }

    public void removeLocationProvider() {
        if (locationProvider != null && trackingEnabled) {
            locationProvider.deactivate();
        }
        locationProvider = null;
    }

    public void setTrackingEnabled(boolean enabled) {
        if (trackingEnabled == enabled) {
            return;
        }
        trackingEnabled = enabled;
        if (locationProvider != null) {
            if (enabled) {
                locationProvider.activate(dispatcher);
            } else {
                locationProvider.deactivate();
            }
        }
    }

    @NonNull
    public UserTrackingMode getUserTrackingMode() {
        return userTrackingMode;
    }

    public void setUserTrackingMode(@NonNull UserTrackingMode mode) {
        if (userTrackingMode == mode) {
            return;
        }
        userTrackingMode = mode;
        for (OnUserTrackingModeChangedListener listener : trackingModeListeners) {
            listener.onTrackingModeChanged(mode);
        }
    }
}
