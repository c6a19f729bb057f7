// Stands in for the Kakao vector map SDK's PolylineStyle (com.kakao.maps.open:android, not served by
// any registry here).
package com.kakao.vectormap.shape;

public final class PolylineStyle {
    private final float mLineWidth;
    private final int mColor;
    private final float mStrokeWidth;
    private final int mStrokeColor;

    private PolylineStyle(float lineWidth, int color, float strokeWidth, int strokeColor) {
        mLineWidth = lineWidth;
        mColor = color;
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
    }

    public static PolylineStyle from(float lineWidth, int color, float strokeWidth, int strokeColor) {
        return new PolylineStyle(lineWidth, color, strokeWidth, strokeColor);
    }
}
