// Stands in for the Naver map SDK's OverlayImage (com.naver.maps:map-sdk, not served by any registry here).
package com.naver.maps.map.overlay;

import android.graphics.Bitmap;

public final class OverlayImage {
    private final Bitmap mBitmap;

    private OverlayImage(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static OverlayImage fromBitmap(Bitmap bitmap) {
        return new OverlayImage(bitmap);
    }
}
