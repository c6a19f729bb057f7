// Stands in for the Kakao vector map SDK's KakaoMapReadyCallback (com.kakao.maps.open:android, not
// served by any registry here).
package com.kakao.vectormap;

import androidx.annotation.NonNull;

public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(@NonNull KakaoMap kakaoMap);
}
