// Stands in for the Naver map SDK's Overlay (com.naver.maps:map-sdk, not served by any registry
// here): something put on a map, with a tag and a click listener.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        /** True when the click is consumed. */
        boolean onClick(@NonNull Overlay overlay);
    }

    private NaverMap mMap;
    private Object mTag;
    private OnClickListener mOnClickListener;

    /** Puts this overlay on the map, or takes it off with null. */
    public void setMap(NaverMap map) {
        if (mMap != null) mMap.getOverlays().remove(this);
        mMap = map;
        if (map != null) map.getOverlays().add(this);
    }

    public NaverMap getMap() {
        return mMap;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /** The stand-in's own: a user's tap on this overlay. False when it is not on a map or the tap is not consumed. */
    public boolean performClick() {
        return mMap != null && mOnClickListener != null && mOnClickListener.onClick(this);
    }
}
