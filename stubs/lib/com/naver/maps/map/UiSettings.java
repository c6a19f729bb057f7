// Stands in for the Naver map SDK's UiSettings (com.naver.maps:map-sdk, not served by any registry
// here). The stand-in map has no gestures or zoom buttons of its own; the settings are only kept.
package com.naver.maps.map;

public final class UiSettings {
    private boolean mZoomGesturesEnabled = true;
    private boolean mZoomControlEnabled = true;
    private boolean mScrollGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        mZoomControlEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGesturesEnabled = enabled;
    }
}
