// Stands in for the Kakao vector map SDK's Label (com.kakao.maps.open:android, not served by any
// registry here): a marker on the map, made by LabelLayer.addLabel.
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

public final class Label {
    private final String mLabelId;
    private final LatLng mPosition;
    private final LabelStyles mStyles;

    Label(LabelOptions options) {
        mLabelId = options.labelId;
        mPosition = options.position;
        mStyles = options.styles;
    }

    /** Null when the options gave no id. */
    public String getLabelId() {
        return mLabelId;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
