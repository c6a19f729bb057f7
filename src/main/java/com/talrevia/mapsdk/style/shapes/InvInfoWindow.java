/*
 * Shows an image from an adapter at either a geographic position or a linked marker. The marker
 * link is kept on both sides: setMarker and detachMarker update this window's marker field, the
 * marker's back-reference through attachInfoWindow, and native state through nativeSetMarker.
 * setPosition drops any marker link. The adapter is asked for an image only in infoImageUpdate,
 * and only while isAttached() holds. Alpha, offset and the transition flag live natively.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.PointF;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

public final class InvInfoWindow extends InvShape {

    /**
     * Highest of the z-index constants here; the marker uses 1000 and the circle -1000.
     */
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = 3000;

    /**
     * One image shared by every window on the default adapter; being resource-based, its id never
     * changes.
     */
    @NonNull
    private static final InvImage defaultImage = new InvImage(R.drawable.inv_default_info_window_background);

    @NonNull
    private static final InvInfoWindowAdapter defaultAdapter = new InvInfoWindowAdapter() {
        @NonNull
        @Override
        public InvImage getImage(@NonNull InvInfoWindow caller) {
            return defaultImage;
        }
    };

    @NonNull
    private InvInfoWindowAdapter adapter = defaultAdapter;

    @Nullable
    private InvMarker marker;

    @NonNull
    private LatLng position = LatLng.INVALID;

    @Keep
    public InvInfoWindow() {
        initialize();
    }

    @Keep
    public InvInfoWindow(InvInfoWindowAdapter adapter) {
        this();
        setAdapter(adapter);
    }

    @Override
    protected native void finalize();

    private native void initialize();

    @UiThread
    @NonNull
    @Keep
    public InvInfoWindowAdapter getAdapter() {
        return adapter;
    }

    @UiThread
    @Keep
    public float getAlpha() {
        return nativeGetAlpha();
    }

    @UiThread
    @Nullable
    @Keep
    public InvMarker getMarker() {
        return marker;
    }

    @UiThread
    @Keep
    public PointF getOffset() {
        return nativeGetOffset();
    }

    @UiThread
    @NonNull
    @Keep
    public LatLng getPosition() {
        return position;
    }

    @UiThread
    @Keep
    public void invalidate() {
        // Lets callers rerun the adapter, e.g. after the text returned by a text adapter has
        // changed.
        if (isAttached())
            infoImageUpdate();
    }

    @UiThread
    @Keep
    public boolean isTransitionEnabled() {
        return nativeIsTransitionEnabled();
    }

    @UiThread
    @Keep
    public void setAdapter(@NonNull InvInfoWindowAdapter adapter) {
        this.adapter = adapter;
        // Nothing is fetched while detached; the stored adapter serves the next update.
        infoImageUpdate();
    }

    @UiThread
    @Keep
    public void setAlpha(float alpha) {
        nativeSetAlpha(alpha);
    }

    @UiThread
    @Keep
    public void setMarker(@Nullable InvMarker marker) {
        if (this.marker != null) {
            // Clears the old marker's back-reference first; passing the same marker again detaches
            // it and then relinks it below.
            this.marker.attachInfoWindow(null);
        }

        // A marker that another window holds is taken from it first, so that window no longer
        // points at the marker.
        if (marker != null && marker.getInfoWindow() != null && marker.getInfoWindow() != this) {
            marker.getInfoWindow().detachMarker();
        }

        this.marker = marker;

        if (marker != null) {
            final LatLng position = marker.getPosition();
            GeometryUtil.checkLatLng("InvMarker::position", position);
            // A snapshot of the marker's position at link time; moving the marker later does not
            // change this field.
            this.position = new LatLng(position.latitude, position.longitude);

            this.marker.attachInfoWindow(this);
        } else {
            // This is the field, since the local of the same name exists only in the if branch.
            position = LatLng.INVALID;
        }

        // Native is told in both branches, with null when unlinking.
        nativeSetMarker(this.marker, this);
    }

    @UiThread
    @Keep
    public void setOffset(PointF offset) {
        nativeSetOffset(offset);
    }

    @UiThread
    @Keep
    public void setPosition(@NonNull LatLng position) {
        GeometryUtil.checkLatLng("InvInfoWindow::setPosition", position);
        this.position = new LatLng(position.latitude, position.longitude);
        // Runs after the new position is stored; detachMarker leaves position alone, so the new
        // value stays.
        detachMarker();
        nativeSetPosition(position.latitude, position.longitude);
        infoImageUpdate();
    }

    @UiThread
    @Keep
    public void setTransitionEnabled(boolean transition) {
        nativeSetTransitionEnabled(transition);
    }

    private native float nativeGetAlpha();

    private native PointF nativeGetOffset();

    private native boolean nativeIsTransitionEnabled();

    private native void nativeSetAlpha(float alpha);

    private native void nativeSetImage(InvImage image);

    private native void nativeSetOffset(PointF offset);

    private native void nativeSetMarker(InvMarker marker, InvInfoWindow infoWindow);

    private native void nativeSetPosition(double latitude, double longitude);

    private native void nativeSetTransitionEnabled(boolean transition);

    private void detachMarker() {
        // Does nothing without a marker; otherwise it unlinks both sides and clears the native
        // link.
        if (marker != null) {
            marker.attachInfoWindow(null);
            marker = null;
            nativeSetMarker(null, this);
        }
    }

    @Keep
    private void infoImageUpdate() {
        if (isAttached())
            nativeSetImage(adapter.getImage(this));
    }
}
