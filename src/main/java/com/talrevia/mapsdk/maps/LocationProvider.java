/*
 * Contract for a location source: the caller passes a listener to activate to receive each
 * location update, which may be null, and calls deactivate to stop updates.
 */
package com.talrevia.mapsdk.maps;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

@Keep
public interface LocationProvider {

    @Keep
    interface OnLocationChangedListener {
        @UiThread
        @Keep
        void onLocationChanged(@Nullable Location value);
    }

    @UiThread
    @Keep
    void activate(@NonNull OnLocationChangedListener listener);

    @UiThread
    @Keep
    void deactivate();

}
