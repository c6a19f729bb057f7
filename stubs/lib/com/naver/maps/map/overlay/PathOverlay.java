// Stands in for the Naver map SDK's PathOverlay (com.naver.maps:map-sdk, not served by any registry here).
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PathOverlay extends Overlay {
    private List<LatLng> mCoords = new ArrayList<>();
    private int mWidth;
    private int mColor;

    public void setCoords(List<LatLng> coords) {
        mCoords = new ArrayList<>(coords);
    }

    public List<LatLng> getCoords() {
        return mCoords;
    }

    public void setWidth(int width) {
        mWidth = width;
    }


    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
