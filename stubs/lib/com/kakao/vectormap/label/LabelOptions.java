// Stands in for the Kakao vector map SDK's LabelOptions (com.kakao.maps.open:android, not served by
// any registry here).
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

public final class LabelOptions {
    final String labelId;
    final LatLng position;
    LabelStyles styles;

    private LabelOptions(String labelId, LatLng position) {
        this.labelId = labelId;
        this.position = position;
    }

    public static LabelOptions from(LatLng position) {
        return new LabelOptions(null, position);
    }

    public static LabelOptions from(String labelId, LatLng position) {
        return new LabelOptions(labelId, position);
    }

    public LabelOptions setStyles(LabelStyles styles) {
        this.styles = styles;
        return this;
    }
}
