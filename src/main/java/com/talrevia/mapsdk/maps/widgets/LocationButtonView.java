/*
 * Location button that picks its icon from the enabled flag, follow mode and tracking mode passed
 * to updateState. It starts disabled and gone, showing the disabled icon in a 52 dp square. The
 * image setters let callers replace the drawable, and the next applied state change overwrites
 * that drawable.
 */
package com.talrevia.mapsdk.maps.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.maps.UserTrackingMode;

public final class LocationButtonView extends AppCompatImageView {

    /**
     * Last enabled flag given to updateState. Together with the two fields below, it lets repeated
     * identical calls return early and lets refresh reapply the state.
     */
    private boolean refreshing = false;
    private boolean followMode = false;
    private UserTrackingMode trackingMode = UserTrackingMode.None;

    public LocationButtonView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LocationButtonView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationButtonView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setImageResource(R.drawable.inv_location_disabled);
        setEnabled(false);
        // updateState changes the enabled state and the icon but never the visibility.
        setVisibility(View.GONE);
        float d = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (52 * d), (int) (52 * d)));
    }

    public void refresh() {
        // Passes force so the stored state is applied again even though nothing changed, e.g.
        // after the icon was replaced with setLocationButtonImage.
        updateState(refreshing, followMode, trackingMode, true);
    }

    public void updateState(boolean isEnabled, boolean isFollowMode, UserTrackingMode mode, boolean force) {
        // Without force, a call matching all three stored values is skipped. Otherwise the new
        // values are stored before any icon change, including the early returns below.
        if (!force && (isEnabled == refreshing) &&
                (isFollowMode == followMode) &&
                (mode == trackingMode)) {
            return;
        }
        refreshing = isEnabled;
        followMode = isFollowMode;
        trackingMode = mode;

        // When disabled, follow mode and tracking mode play no part in the icon.
        if (!isEnabled) {
            setImageResource(R.drawable.inv_location_disabled);
            setEnabled(false);
            return;
        }

        // 활성화되면 현재 사용 세팅에 따라 아이콘을 변경
        setEnabled(true);
        int resId;
        if (isFollowMode) {
            switch (mode) {
                case NoTracking:
                    resId = R.drawable.inv_location_no_follow;
                    break;
                case Tracking:
                    resId = R.drawable.inv_location_follow;
                    break;
                case TrackingCompass:
                    resId = R.drawable.inv_location_face;
                    break;
                // For None the button is already enabled but keeps whatever icon it had, since the
                // method returns before setImageResource.
                default:
                    // UserTrackingMode.None가 이 곳에 포함된다.
                    return;
            }
        }
        else {
            // Outside follow mode the tracking mode is not consulted.
            resId = R.drawable.inv_location_none;
        }
        setImageResource(resId);
    }

    public Drawable getLocationButtonImage() {
        return getDrawable();
    }

    public void setLocationButtonImage(Drawable d) {
        setImageDrawable(d);
    }
}
