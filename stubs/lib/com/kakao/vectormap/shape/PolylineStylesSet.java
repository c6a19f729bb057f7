// Stands in for the Kakao vector map SDK's PolylineStylesSet (com.kakao.maps.open:android, not
// served by any registry here).
package com.kakao.vectormap.shape;

public final class PolylineStylesSet {
    private final PolylineStyles[] mStyles;

    private PolylineStylesSet(PolylineStyles[] styles) {
        mStyles = styles;
    }

    public static PolylineStylesSet from(PolylineStyles... styles) {
        return new PolylineStylesSet(styles);
    }
}
