// Stands in for the Naver map SDK's OnMapReadyCallback (com.naver.maps:map-sdk, not served by any registry here).
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
