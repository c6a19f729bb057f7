// Stands in for the Kakao vector map SDK's ShapeManager (com.kakao.maps.open:android, not served by
// any registry here): holds the map's one shape layer.
package com.kakao.vectormap.shape;

public final class ShapeManager {
    private final ShapeLayer mLayer = new ShapeLayer();

    public ShapeLayer getLayer() {
        return mLayer;
    }
}
