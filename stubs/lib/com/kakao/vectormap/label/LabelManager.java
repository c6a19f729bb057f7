// Stands in for the Kakao vector map SDK's LabelManager (com.kakao.maps.open:android, not served by
// any registry here): holds the map's one label layer.
package com.kakao.vectormap.label;

public final class LabelManager {
    private final LabelLayer mLayer = new LabelLayer();

    public LabelLayer getLayer() {
        return mLayer;
    }
}
