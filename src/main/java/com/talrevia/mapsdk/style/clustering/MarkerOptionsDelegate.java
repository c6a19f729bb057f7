/*
 * Adapts an InvMarker to the InvMarkerOptions interface by forwarding each getter and setter to
 * one wrapped marker, so option values live only on that marker and the delegate keeps no copies.
 * Instances come from the constructors or from applyDefaults, which first overwrites a marker's
 * display settings with those of a shared default marker and then wraps it. Once options are
 * applied, getMarker hands back that same marker.
 */
package com.talrevia.mapsdk.style.clustering;

import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.shapes.InvImage;
import com.talrevia.mapsdk.style.shapes.InvMarker;
import com.talrevia.mapsdk.style.shapes.InvMarkerOptions;

/**
 * Package-private, so only code in this clustering package can create delegates or reach the
 * wrapped marker.
 */
class MarkerOptionsDelegate implements InvMarkerOptions {
    /**
     * Built once with the no-argument InvMarker constructor and shared by every applyDefaults
     * call. Within this class it is only read, as the source of default property values.
     */
    @NonNull
    private static InvMarker defaultMarker = new InvMarker();

    /**
     * Target of every forwarded call, and assigned only in the constructor.
     */
    @NonNull
    private InvMarker marker;

    /**
     * Wraps a freshly constructed marker, so all options start at whatever the InvMarker
     * constructor sets.
     */
    MarkerOptionsDelegate() {
        this(new InvMarker());
    }

    /**
     * Keeps the caller's reference rather than a copy, so setter calls here change that marker
     * directly.
     */
    MarkerOptionsDelegate(@NonNull InvMarker marker) {
        this.marker = marker;
    }

    /**
     * Changes the given marker in place by copying twenty properties from the default marker, then
     * wraps it. Position is not among them, so the marker keeps its current location while its
     * icon, title styling, overlap flags, zoom range and z-ordering are reset.
     */
    static MarkerOptionsDelegate applyDefaults(@NonNull InvMarker marker) {
        marker.setIconImage(defaultMarker.getIconImage());
        marker.setAnchor(defaultMarker.getAnchor());
        marker.setTitle(defaultMarker.getTitle());
        marker.setTitleSize(defaultMarker.getTitleSize());
        marker.setTitleColor(defaultMarker.getTitleColor());
        marker.setTitleHaloColor(defaultMarker.getTitleHaloColor());
        marker.setTitleMaxWidth(defaultMarker.getTitleMaxWidth());
        marker.setTitleMargin(defaultMarker.getTitleMargin());
        marker.setAlpha(defaultMarker.getAlpha());
        marker.setAngle(defaultMarker.getAngle());
        marker.setIconScale(defaultMarker.getIconScale());
        marker.setAllowOverlapMarkers(defaultMarker.isAllowOverlapMarkers());
        marker.setAllowOverlapTitle(defaultMarker.isAllowOverlapTitle());
        marker.setIconFlat(defaultMarker.isIconFlat());
        marker.setTitleFlat(defaultMarker.isTitleFlat());
        // The tag is reset as well, so any object attached earlier is replaced by the default
        // marker's tag.
        marker.setTag(defaultMarker.getTag());
        marker.setGlobalZIndex(defaultMarker.getGlobalZIndex());
        marker.setZIndex(defaultMarker.getZIndex());
        marker.setVisibleMinZoom(defaultMarker.getVisibleMinZoom());
        marker.setVisibleMaxZoom(defaultMarker.getVisibleMaxZoom());
        return new MarkerOptionsDelegate(marker);
    }

    /**
     * Returns the wrapped instance itself, which carries every value set through this delegate.
     */
    @NonNull
    InvMarker getMarker() {
        return marker;
    }

    /**
     * Getters read from the marker on each call, so changes made directly on the marker are
     * visible here too.
     */
    @Override
    public float getAlpha() {
        return marker.getAlpha();
    }

    @NonNull
    @Override
    public PointF getAnchor() {
        return marker.getAnchor();
    }

    @Override
    public float getAngle() {
        return marker.getAngle();
    }

    @Override
    public int getGlobalZIndex() {
        return marker.getGlobalZIndex();
    }

    @NonNull
    @Override
    public InvImage getIconImage() {
        return marker.getIconImage();
    }

    @Override
    public float getIconScale() {
        return marker.getIconScale();
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        // applyDefaults does not touch the position, so unless setPosition was called this reports
        // the position the marker had before defaults were applied.
        return marker.getPosition();
    }

    @Nullable
    @Override
    public Object getTag() {
        return marker.getTag();
    }

    @NonNull
    @Override
    public String getTitle() {
        return marker.getTitle();
    }

    @ColorInt
    @Override
    public int getTitleColor() {
        return marker.getTitleColor();
    }

    @ColorInt
    @Override
    public int getTitleHaloColor() {
        return marker.getTitleHaloColor();
    }

    @Override
    public float getTitleMargin() {
        return marker.getTitleMargin();
    }

    @Override
    public int getTitleMaxWidth() {
        return marker.getTitleMaxWidth();
    }

    @Override
    public float getTitleSize() {
        return marker.getTitleSize();
    }

    @Override
    public float getVisibleMaxZoom() {
        return marker.getVisibleMaxZoom();
    }

    @Override
    public float getVisibleMinZoom() {
        return marker.getVisibleMinZoom();
    }

    @Override
    public int getZIndex() {
        return marker.getZIndex();
    }

    @Override
    public boolean isAllowOverlapMarkers() {
        return marker.isAllowOverlapMarkers();
    }

    @Override
    public boolean isAllowOverlapTitle() {
        return marker.isAllowOverlapTitle();
    }

    @Override
    public boolean isIconFlat() {
        return marker.isIconFlat();
    }

    @Override
    public boolean isTitleFlat() {
        return marker.isTitleFlat();
    }

    /**
     * Setters pass values through unchanged, and this class performs no checks on them.
     */
    @Override
    public void setAllowOverlapMarkers(boolean allowOverlapMarkers) {
        marker.setAllowOverlapMarkers(allowOverlapMarkers);
    }

    @Override
    public void setAllowOverlapTitle(boolean allowOverlapTitle) {
        marker.setAllowOverlapTitle(allowOverlapTitle);
    }

    @Override
    public void setAlpha(float alpha) {
        marker.setAlpha(alpha);
    }

    @Override
    public void setAnchor(@NonNull PointF anchor) {
        marker.setAnchor(anchor);
    }

    @Override
    public void setAngle(float angle) {
        marker.setAngle(angle);
    }

    @Override
    public void setGlobalZIndex(int globalZIndex) {
        marker.setGlobalZIndex(globalZIndex);
    }

    @Override
    public void setIconFlat(boolean iconFlat) {
        marker.setIconFlat(iconFlat);
    }

    @Override
    public void setIconImage(@NonNull InvImage image) {
        marker.setIconImage(image);
    }

    @Override
    public void setIconScale(float iconScale) {
        marker.setIconScale(iconScale);
    }

    /**
     * Position is the one property applyDefaults leaves alone, so a new location takes effect only
     * when it is set here.
     */
    @Override
    public void setPosition(@NonNull LatLng position) {
        marker.setPosition(position);
    }

    @Override
    public void setTag(@Nullable Object obj) {
        marker.setTag(obj);
    }

    @Override
    public void setTitle(@NonNull String title) {
        marker.setTitle(title);
    }

    @Override
    public void setTitleColor(@ColorInt int titleColor) {
        marker.setTitleColor(titleColor);
    }

    @Override
    public void setTitleFlat(boolean titleFlat) {
        marker.setTitleFlat(titleFlat);
    }

    @Override
    public void setTitleHaloColor(@ColorInt int titleHaloColor) {
        marker.setTitleHaloColor(titleHaloColor);
    }

    @Override
    public void setTitleMargin(float titleMargin) {
        marker.setTitleMargin(titleMargin);
    }

    @Override
    public void setTitleMaxWidth(int titleMaxWidth) {
        marker.setTitleMaxWidth(titleMaxWidth);
    }

    @Override
    public void setTitleSize(float titleSize) {
        marker.setTitleSize(titleSize);
    }

    @Override
    public void setVisibleMaxZoom(float visibleMaxZoom) {
        marker.setVisibleMaxZoom(visibleMaxZoom);
    }

    @Override
    public void setVisibleMinZoom(float visibleMinZoom) {
        marker.setVisibleMinZoom(visibleMinZoom);
    }

    @Override
    public void setZIndex(int zIndex) {
        marker.setZIndex(zIndex);
    }
}
