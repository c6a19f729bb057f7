// Stands in for the Kakao vector map SDK's LabelStyles (com.kakao.maps.open:android, not served by
// any registry here).
package com.kakao.vectormap.label;

public final class LabelStyles {
    private final LabelStyle[] mStyles;

    private LabelStyles(LabelStyle[] styles) {
        mStyles = styles;
    }

    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles(styles);
    }
}
