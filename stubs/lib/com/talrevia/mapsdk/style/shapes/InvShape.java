// Stands in for the bundled map SDK's InvShape (missing from src/main/java/com/talrevia/mapsdk): the base of the shapes put on an
// InaviMap (InvMarker, InvPolyline, ...). It keeps what its callers set on a shape: the map it is
// on, a tag, a click listener, its z-indexes, visibility and the zoom range it shows in. The
// shapes themselves are drawn by the SDK's native library, which is not part of this project: their
// native methods (InvMarker's initialize() first of all) throw UnsatisfiedLinkError here.
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.maps.InaviMap;

public abstract class InvShape {

    public interface OnClickListener {
        /**
         * True when the click is consumed.
         */
        boolean onClick(@NonNull InvShape shape);
    }

    @Nullable
    private InaviMap map;
    @Nullable
    private Object tag;
    @Nullable
    private OnClickListener onClickListener;
    private int zIndex;
    private int globalZIndex;
    private boolean visible = true;
    // the camera's default zoom range (InvMapOptions), so that a new shape shows at every zoom
    private float visibleMinZoom = 1;
    private float visibleMaxZoom = 20;

    /**
     * Puts the shape on the map, or takes it off with null.
     */
    public void setMap(@Nullable InaviMap map) {
        this.map = map;
    }

    @Nullable
    public InaviMap getMap() {
        return map;
    }

    public boolean isAttached() {
        return map != null;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getGlobalZIndex() {
        return globalZIndex;
    }

    public void setGlobalZIndex(int globalZIndex) {
        this.globalZIndex = globalZIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getVisibleMinZoom() {
        return visibleMinZoom;
    }

    public void setVisibleMinZoom(float visibleMinZoom) {
        this.visibleMinZoom = visibleMinZoom;
    }

    public float getVisibleMaxZoom() {
        return visibleMaxZoom;
    }

    public void setVisibleMaxZoom(float visibleMaxZoom) {
        this.visibleMaxZoom = visibleMaxZoom;
    }
}
