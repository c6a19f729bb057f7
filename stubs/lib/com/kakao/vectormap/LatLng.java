// Stands in for the Kakao vector map SDK's LatLng (com.kakao.maps.open:android, not served by any registry here).
package com.kakao.vectormap;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    private LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static LatLng from(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }
}
