// Stands in for the bundled map SDK's CameraAttributes (missing from src/main/java/com/talrevia/mapsdk): builds a CameraPosition,
// starting from no target at zoom, tilt and bearing 0, from a position, or from a map view's
// attributes (which give the camera's minimum zoom and tilt as its start).
package com.talrevia.mapsdk.maps;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.geometry.LatLng;

public final class CameraAttributes {

    @NonNull
    private LatLng target = LatLng.INVALID;
    private double zoom;
    private double tilt;
    private double bearing;
    @Nullable
    private double[] padding;

    public CameraAttributes() {
    }

    public CameraAttributes(@NonNull CameraPosition position) {
        target = position.target;
        zoom = position.zoom;
        tilt = position.tilt;
        bearing = position.bearing;
        padding = position.padding;
    }

    public CameraAttributes(@NonNull TypedArray attributes) {
        zoom = attributes.getFloat(R.styleable.InvMapView_inv_cameraZoomMin, 1);
        tilt = attributes.getFloat(R.styleable.InvMapView_inv_cameraPitchMin, 0);
    }

    @NonNull
    public CameraAttributes target(@NonNull LatLng target) {
        this.target = target;
        return this;
    }

    @NonNull
    public CameraAttributes zoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    @NonNull
    public CameraAttributes tilt(double tilt) {
        this.tilt = tilt;
        return this;
    }

    @NonNull
    public CameraAttributes bearing(double bearing) {
        this.bearing = bearing;
        return this;
    }

    @NonNull
    public CameraAttributes padding(@Nullable double[] padding) {
        this.padding = padding;
        return this;
    }

    @NonNull
    public CameraPosition build() {
        return new CameraPosition(target, zoom, tilt, bearing, padding);
    }
}
