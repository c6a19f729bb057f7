/*
 * Represents a map marker whose state lives almost entirely in native code. Most getters and
 * setters forward straight to a paired native method, and Java holds only the current icon and the
 * linked info window. The no-argument constructor runs native initialize and then sets
 * DEFAULT_ICON; every other constructor chains to it before applying its position or icon. The
 * info-window link is written only through attachInfoWindow, which InvInfoWindow calls so that
 * both objects point at each other.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.util.ObjectsCompat;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

public final class InvMarker extends InvShape implements InvMarkerOptions {

    /**
     * Sits between the circle constant, -1000, and the info window constant, 3000.
     */
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = 1000;

    /**
     * One object shared by every marker built without its own icon.
     */
    @Keep
    public static final InvImage DEFAULT_ICON = InvMarkerIcons.RED;

    /**
     * Starts null; the no-argument constructor fills it, and it changes only through setIconImage.
     */
    @NonNull
    private InvImage icon;

    /**
     * Set only by attachInfoWindow; null while no window is linked.
     */
    @Nullable
    private InvInfoWindow infoWindow;

    @Keep
    public InvMarker() {
        // initialize comes before setIconImage, which calls native code; with icon still null, any
        // non-null default differs from it and is pushed.
        initialize();
        setIconImage(DEFAULT_ICON);
    }

    @Keep
    public InvMarker(@NonNull LatLng position) {
        this();
        // Position is not kept in Java; setPosition validates it and sends it straight to native.
        setPosition(position);
    }

    @Keep
    public InvMarker(@NonNull LatLng position, @NonNull InvImage image) {
        this();
        // Replaces the default icon set by this(); if image equals DEFAULT_ICON by id,
        // setIconImage skips a second native push.
        setPosition(position);
        setIconImage(image);
    }

    @Keep
    public InvMarker(@NonNull InvImage image) {
        this();
        setIconImage(image);
    }

    private native void initialize();

    /**
     * Package-private link setter used from InvInfoWindow; it updates only this marker and native
     * state, so the caller keeps the window side in step. Passing null unlinks.
     */
    void attachInfoWindow(@Nullable InvInfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        nativeSetInfoWindow(infoWindow);
    }

    @Override
    protected native void finalize();

    @UiThread
    @Override
    @Keep
    public float getAlpha() {
        return nativeGetAlpha();
    }

    @UiThread
    @NonNull
    @Override
    @Keep
    public PointF getAnchor() {
        return nativeGetAnchor();
    }

    @UiThread
    @Override
    @Keep
    public float getAngle() {
        return nativeGetAngle();
    }

    @UiThread
    @NonNull
    @Override
    @Keep
    public InvImage getIconImage() {
        // Read from the Java field, unlike most getters here, which query native state.
        return icon;
    }

    @UiThread
    @Override
    @Keep
    public float getIconScale() {
        return nativeGetIconScale();
    }

    @Nullable
    @UiThread
    @Keep
    public InvInfoWindow getInfoWindow() {
        // Reflects the last attachInfoWindow call, made by InvInfoWindow when linking or
        // unlinking.
        return infoWindow;
    }

    @UiThread
    @NonNull
    @Override
    @Keep
    public LatLng getPosition() {
        // Read from native each time, so it returns what the last setPosition sent; there is no
        // Java copy.
        return nativeGetPosition();
    }

    @UiThread
    @NonNull
    @Override
    @Keep
    public String getTitle() {
        return nativeGetTitle();
    }

    @UiThread
    @ColorInt
    @Override
    @Keep
    public int getTitleColor() {
        return nativeGetTitleTextColor();
    }

    @UiThread
    @ColorInt
    @Override
    @Keep
    public int getTitleHaloColor() {
        return nativeGetTitleHaloColor();
    }

    @UiThread
    @Override
    @Keep
    public float getTitleMargin() {
        return nativeGetTitleMargin();
    }

    @UiThread
    @Override
    @Keep
    public int getTitleMaxWidth() {
        return nativeGetTitleMaxWidth();
    }

    @UiThread
    @Override
    @Keep
    public float getTitleSize() {
        return nativeGetTitleTextSize();
    }

    @UiThread
    @Override
    @Keep
    public boolean isAllowOverlapMarkers() {
        return nativeIsAllowOverlapMarkers();
    }

    @UiThread
    @Keep
    public boolean isAllowOverlapSymbols() {
        return nativeIsAllowOverlapSymbols();
    }

    @UiThread
    @Override
    @Keep
    public boolean isAllowOverlapTitle() {
        return nativeIsAllowOverlapTitle();
    }

    @UiThread
    @Override
    @Keep
    public boolean isIconFlat() {
        return nativeIsIconFlat();
    }

    @UiThread
    @Override
    @Keep
    public boolean isTitleFlat() {
        return nativeIsTitleFlat();
    }

    @UiThread
    @Keep
    public boolean isTransitionEnabled() {
        return nativeIsTransitionEnabled();
    }

    @UiThread
    @Override
    @Keep
    public void setAllowOverlapMarkers(boolean allow) {
        nativeSetAllowOverlapMarkers(allow);
    }

    @UiThread
    @Keep
    public void setAllowOverlapSymbols(boolean allow) {
        nativeSetAllowOverlapSymbols(allow);
    }

    @UiThread
    @Override
    @Keep
    public void setAllowOverlapTitle(boolean allow) {
        nativeSetAllowOverlapTitle(allow);
    }

    @UiThread
    @Override
    @Keep
    public void setAlpha(float alpha) {
        nativeSetAlpha(alpha);
    }

    @UiThread
    @Override
    @Keep
    public void setAnchor(@NonNull PointF anchor) {
        // The PointF is split into two floats and the object itself is not kept; getAnchor reads
        // the value back from native.
        nativeSetAnchor(anchor.x, anchor.y);
    }

    @UiThread
    @Override
    @Keep
    public void setAngle(float angle) {
        nativeSetAngle(angle);
    }

    @UiThread
    @Override
    @Keep
    public void setIconFlat(boolean isFlat) {
        nativeSetIconFlat(isFlat);
    }

    @UiThread
    @Override
    @Keep
    public void setIconImage(@NonNull InvImage image) {
        // Compares by InvImage id: a second new InvImage of the same resource is equal and sends
        // nothing, while a bitmap-based image always has a fresh id and is pushed.
        if (!ObjectsCompat.equals(icon, image)) {
            icon = image;
            nativeSetIconImage(icon);
        }
    }

    @UiThread
    @Override
    @Keep
    public void setIconScale(float scale) {
        nativeSetIconScale(scale);
    }

    @UiThread
    @Override
    @Keep
    public void setPosition(@NonNull LatLng position) {
        // If checkLatLng throws, the native position is left unchanged.
        GeometryUtil.checkLatLng("InvMarker::setPosition", position);
        nativeSetPosition(position.latitude, position.longitude);
    }

    @UiThread
    @Override
    @Keep
    public void setTitle(@NonNull String title) {
        // Passed straight to native; getTitle reads the stored title back from there.
        nativeSetTitle(title);
    }

    @UiThread
    @Override
    @Keep
    public void setTitleColor(@ColorInt int color) {
        // Title color goes through the native text-color setter, and getTitleColor reads the same
        // value back.
        nativeSetTitleTextColor(color);
    }

    @UiThread
    @Override
    @Keep
    public void setTitleFlat(boolean isFlat) {
        nativeSetTitleFlat(isFlat);
    }

    @UiThread
    @Override
    @Keep
    public void setTitleHaloColor(@ColorInt int color) {
        nativeSetTitleHaloColor(color);
    }

    @UiThread
    @Override
    @Keep
    public void setTitleMargin(float margin) {
        nativeSetTitleMargin(margin);
    }

    @UiThread
    @Override
    @Keep
    public void setTitleMaxWidth(int maxWidth) {
        nativeSetTitleMaxWidth(maxWidth);
    }

    @UiThread
    @Override
    @Keep
    public void setTitleSize(float size) {
        // Title size goes through the native text-size setter, matched by nativeGetTitleTextSize
        // in getTitleSize.
        nativeSetTitleTextSize(size);
    }

    @UiThread
    @Keep
    public void setTransitionEnabled(boolean transition) {
        // The transition flag is kept only natively; isTransitionEnabled reads it back.
        nativeSetTransitionEnabled(transition);
    }

    private native float nativeGetAlpha();

    private native PointF nativeGetAnchor();

    private native float nativeGetAngle();

    private native float nativeGetIconScale();

    private native LatLng nativeGetPosition();

    private native String nativeGetTitle();

    private native int nativeGetTitleHaloColor();

    private native float nativeGetTitleMargin();

    private native int nativeGetTitleMaxWidth();

    private native int nativeGetTitleTextColor();

    private native float nativeGetTitleTextSize();

    private native boolean nativeIsAllowOverlapMarkers();

    private native boolean nativeIsAllowOverlapSymbols();

    private native boolean nativeIsAllowOverlapTitle();

    private native boolean nativeIsIconFlat();

    private native boolean nativeIsTitleFlat();

    private native boolean nativeIsTransitionEnabled();

    private native void nativeSetAllowOverlapMarkers(boolean allow);

    private native void nativeSetAllowOverlapSymbols(boolean allow);

    private native void nativeSetAllowOverlapTitle(boolean allow);

    private native void nativeSetAlpha(float alpha);

    private native void nativeSetAnchor(float x, float y);

    private native void nativeSetAngle(float angle);

    private native void nativeSetIconFlat(boolean isFlat);

    private native void nativeSetIconImage(InvImage icon);

    private native void nativeSetIconScale(float scale);

    private native void nativeSetInfoWindow(InvInfoWindow infoWindow);

    private native void nativeSetPosition(double latitude, double longitude);

    private native void nativeSetTitle(String title);

    private native void nativeSetTitleFlat(boolean isFlat);

    private native void nativeSetTitleHaloColor(int haloColor);

    private native void nativeSetTitleMargin(float margin);

    private native void nativeSetTitleMaxWidth(int maxWidth);

    private native void nativeSetTitleTextColor(int titleColor);

    private native void nativeSetTitleTextSize(float titleSize);

    private native void nativeSetTransitionEnabled(boolean transition);
}
