// Stands in for the Naver map SDK's Marker (com.naver.maps:map-sdk, not served by any registry here).
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    private LatLng mPosition;
    private String mCaptionText = "";
    private OverlayImage mIcon;

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setCaptionText(String captionText) {
        mCaptionText = captionText;
    }

    public String getCaptionText() {
        return mCaptionText;
    }

    public void setIcon(OverlayImage icon) {
        mIcon = icon;
    }
}
