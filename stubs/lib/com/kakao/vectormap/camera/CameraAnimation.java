// Stands in for the Kakao vector map SDK's CameraAnimation (com.kakao.maps.open:android, not served
// by any registry here). The stand-in map moves at once; the animation is only kept.
package com.kakao.vectormap.camera;

public final class CameraAnimation {
    private final int mDurationMs;
    private final boolean mAutoElevation;
    private final boolean mIsConsecutive;

    private CameraAnimation(int durationMs, boolean autoElevation, boolean isConsecutive) {
        mDurationMs = durationMs;
        mAutoElevation = autoElevation;
        mIsConsecutive = isConsecutive;
    }

    public static CameraAnimation from(int durationMs, boolean autoElevation, boolean isConsecutive) {
        return new CameraAnimation(durationMs, autoElevation, isConsecutive);
    }
}
