/*
 * Vertical zoom control with zoom-in and zoom-out buttons separated by a divider image.
 * updateZoomButtons rounds the camera zoom to a whole level and enables each button only while
 * that level is inside the bounds given by setMinZoomLevel and setMaxZoomLevel. setEnabled shows
 * the whole control or removes it from layout. Because the control starts disabled, it stays gone
 * until enabled. Clicks are handled by listeners attached to each button.
 */
package com.talrevia.mapsdk.maps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.maps.InaviMap;

public final class ZoomControlView extends LinearLayout implements InaviMap.OnCameraChangeListener {

    private ImageView zoomInButton;
    private ImageView zoomOutButton;
    /**
     * Last rounded zoom applied to the buttons. It starts at 0, so a first call with a zoom that
     * rounds to 0 leaves the buttons unchanged.
     */
    private int currentZoom;
    /**
     * Both bounds default to 0 until set. The buttons are re-evaluated only on the next change of
     * rounded zoom, not when a bound changes.
     */
    private double minZoomLevel;
    private double maxZoomLevel;

    public ZoomControlView(Context context) {
        super(context);
        initViews(context);
    }

    public ZoomControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ZoomControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        zoomInButton = new ImageView(context);
        zoomInButton.setImageResource(R.drawable.inv_map_ui_zoom_in);
        // Ids from the library resources identify each button; the divider gets none.
        zoomInButton.setId(R.id.inv_zoomControlView_in);
        ImageView divider = new ImageView(context);
        divider.setImageResource(R.drawable.inv_zoom_divider);
        zoomOutButton = new ImageView(context);
        zoomOutButton.setImageResource(R.drawable.inv_map_ui_zoom_out);
        zoomOutButton.setId(R.id.inv_zoomControlView_out);

        addView(zoomInButton);
        addView(divider);
        addView(zoomOutButton);
        setEnabled(false);
    }

    public void updateZoomButtons(double zoom) {
        // Example: zoom 14.5 rounds to 15; with a max of 15 zoom-in is disabled, and with a min of
        // 10 zoom-out stays enabled.
        int newZoom = (int) Math.round(zoom);
        // Small camera moves within one whole level change nothing.
        if (currentZoom == newZoom) {
            return;
        }

        zoomInButton.setEnabled(newZoom < maxZoomLevel);
        zoomOutButton.setEnabled(newZoom > minZoomLevel);

        currentZoom = newZoom;
    }

    @Override
    public void onCameraChange(int reason) {
        updateZoomButtons(currentZoom);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        int visibility;
        // GONE together with alpha 0 removes the control from layout as well as hiding it;
        // enabling restores both.
        if (isEnabled) {
            visibility = View.VISIBLE;
            setAlpha(1f);
        }
        else {
            visibility = View.GONE;
            setAlpha(0f);
        }
        setVisibility(visibility);

    }

    public void setMaxZoomLevel(double maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    public void setMinZoomLevel(double minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    public void setZoomInClickListener(OnClickListener listener) {
        zoomInButton.setOnClickListener(listener);
    }

    public void setZoomOutClickListener(OnClickListener listener) {
        zoomOutButton.setOnClickListener(listener);
    }
}
