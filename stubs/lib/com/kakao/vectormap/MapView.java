// Stands in for the Kakao vector map SDK's MapView (com.kakao.maps.open:android, not served by any
// registry here): a view that draws a plain background. After start(), once the view is attached to
// a window, the callback gets the map on a later pass of the main looper.
package com.kakao.vectormap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private KakaoMapReadyCallback mReadyCallback;
    private KakaoMap mKakaoMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE3EDD9);
    }

    public void start(KakaoMapReadyCallback readyCallback) {
        mReadyCallback = readyCallback;
        if (isAttachedToWindow()) postMapReady();
    }

    /** The stand-in's own: the map once it is ready, else null. */
    public KakaoMap getKakaoMap() {
        return mKakaoMap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mReadyCallback != null) postMapReady();
    }

    private void postMapReady() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mKakaoMap == null) {
                mKakaoMap = new KakaoMap(this);
                mReadyCallback.onMapReady(mKakaoMap);
            }
        });
    }
}
