// Stands in for the Kakao vector map SDK's PolylineStyles (com.kakao.maps.open:android, not served
// by any registry here).
package com.kakao.vectormap.shape;

public final class PolylineStyles {
    private final PolylineStyle[] mStyles;

    private PolylineStyles(PolylineStyle[] styles) {
        mStyles = styles;
    }

    public static PolylineStyles from(PolylineStyle... styles) {
        return new PolylineStyles(styles);
    }
}
