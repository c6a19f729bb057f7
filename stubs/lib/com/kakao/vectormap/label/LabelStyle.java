// Stands in for the Kakao vector map SDK's LabelStyle (com.kakao.maps.open:android, not served by
// any registry here): a label's icon.
package com.kakao.vectormap.label;

import android.graphics.Bitmap;

public final class LabelStyle {
    private final Bitmap mBitmap;
    private boolean mApplyDpScale = true;

    private LabelStyle(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static LabelStyle from(Bitmap bitmap) {
        return new LabelStyle(bitmap);
    }

    public LabelStyle setApplyDpScale(boolean applyDpScale) {
        mApplyDpScale = applyDpScale;
        return this;
    }
}
