/*
 * Shows a compass that turns with the map bearing and fades away once the map is north up.
 * setHeading stores the bearing in whole degrees and, while the view is enabled, either turns the
 * image and shows the view at full opacity or schedules run() one second later. run() fades the
 * view to transparent over 500 ms and then makes it invisible. The animating flag and the heading
 * feed shouldShow, which both setHeading and setEnabled consult; a true result leads to the
 * compass being hidden. The inner image view forwards rotate and hide events to the listener set
 * with setClickHandler.
 */
package com.talrevia.mapsdk.maps.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.talrevia.mapsdk.maps.CompassListener;

public final class CompassView extends RelativeLayout implements Runnable {

    private CompassImageView imageView;
    /**
     * Last bearing in whole degrees, truncated toward zero; setHeading returns early when a new
     * bearing gives the same value.
     */
    private int heading = 0;
    /**
     * Holds the fade while it runs and is null otherwise; setHeading relies on the null to avoid
     * rescheduling during a fade.
     */
    private ViewPropertyAnimatorCompat animator;
    private boolean animating = false;

    public CompassView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CompassView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompassView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Centers the image inside a 50 dp square container, e.g. 100 by 100 px at density 2. The view
     * starts disabled, so it stays invisible with alpha 0 until setEnabled(true).
     */
    private void initView(Context context) {
        imageView = new CompassImageView(context);
        imageView.setDuplicateParentStateEnabled(true);
        addView(imageView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        imageView.setLayoutParams(layoutParams);
        float d = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (50 * d), (int) (50 * d)));
        setBackgroundColor(Color.TRANSPARENT);
        setEnabled(false);
    }

    /**
     * Cancels any fade-out animation in progress.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }

    /**
     * Called whenever the map bearing changes.
     *
     * @param bearing The map bearing
     */
    public void setHeading(double bearing) {
        // Casting truncates, so bearings 12.2 and then 12.9 both give 12 and the second call
        // returns early.
        int newHeading = (int) bearing;
        if (newHeading == heading) {
            return;
        }
        heading = newHeading;
        // The heading is still stored while disabled, so a later setEnabled evaluates the current
        // value.
        if (!isEnabled()) {
            return;
        }
        if (shouldShow()) {
            // Schedules the fade only when the view is showing and no fade is running.
            // removeCallbacks first keeps a single pending run(), so repeated north-up bearings
            // restart the one-second wait.
            if ((getVisibility() != View.INVISIBLE) && (animator == null)) {
                imageView.setRotation(0);
                removeCallbacks(this);
                postDelayed(this, 1000);
            }
        } else {
            // Off north, or while animating, any fade is stopped and the view is restored to full
            // opacity before the image turns to the bearing.
            cancelAnimation();
            setAlpha(1f);
            setVisibility(View.VISIBLE);
            imageView.notifyRotate();
            imageView.setRotation(heading);
        }
    }

    public void setClickHandler(@NonNull CompassListener clickHandler) {
        imageView.setListener2(clickHandler);
    }

    /**
     * Defines whether the view is visible or not depending on if we are in animation mode or not.
     */
    public void setAnimating(boolean isAnimating) {
        // Calling setEnabled with the current state recomputes visibility for the new flag.
        animating = isAnimating;
        // update the visibility
        setEnabled(isEnabled());
    }

    public boolean shouldShow() {
        return !animating && isNorthUp();
    }

    /**
     * Returns whether the compass currently points north (within one degree).
     */
    public boolean isNorthUp() {
        // Example: a heading of 359 or -1 counts as north up, while 358 or 2 does not; a bearing
        // of 1.9 truncates to 1 and counts.
        return Math.abs(heading) >= 359 || Math.abs(heading) <= 1;
    }

    public boolean isAnimating() {
        return animating;
    }

    public Drawable getCompassImage() {
        return imageView.getDrawable();
    }

    /**
     * After displaying for a small period of time, hide the compass if we are north up.
     */
    @Override
    public void run() {
        // Checked again because the bearing or the animating flag can change during the one-second
        // delay.
        if (shouldShow()) {
            // Calls the listener's onHide directly, so a click handler has to be set before a fade
            // can start.
            imageView.notifyAnimationStart();
            cancelAnimation();

            // make sure hardware acceleration is on
            setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // Fades the whole container over 500 ms. On end the hardware layer is dropped, the
            // view is made invisible and animator is cleared, so setHeading can schedule again.
            animator = ViewCompat.animate(this)
                    .alpha(0)
                    .setDuration(500);

            animator.setListener(new ViewPropertyAnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(View view) {
                    setLayerType(View.LAYER_TYPE_NONE, null);
                    setVisibility(View.INVISIBLE);
                    cancelAnimation();
                }
            });
        }
    }

    public void setCompassImage(Drawable d) {
        imageView.setImageDrawable(d);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int visibility;
        // When disabled, or when north up and not animating, the compass is hidden with alpha 0.
        // Any running fade is cancelled first in both branches before alpha is set directly.
        if (enabled && !shouldShow()) {
            cancelAnimation();
            setAlpha(1f);
            visibility = View.VISIBLE;
        } else {
            cancelAnimation();
            setAlpha(0f);
            visibility = View.INVISIBLE;
        }
        setVisibility(visibility);
    }

    /**
     * Only controls whether notifyRotate reaches the listener; it is separate from the animating
     * flag behind shouldShow.
     */
    public void setIsAnimating(boolean isAnimating) {
        imageView.setAnimating(isAnimating);
    }

    private class CompassImageView extends AppCompatImageView {

        CompassImageView(@NonNull Context context) {
            super(context);
            init(context);
        }

        private CompassListener listener;
        private boolean animating = false;

        private void init(Context context) {
            float d = context.getResources().getDisplayMetrics().density;
            // 48 dp square, slightly smaller than the 50 dp container that centers it.
            setLayoutParams(
                    new ViewGroup.LayoutParams(
                            (int) (48 * d), (int) (48 * d)));
        }

        private void notifyRotate() {
            if (animating) {
                listener.onRotate();
            }
        }

        private void setListener2(@NonNull CompassListener listener) {
            this.listener = listener;
        }

        private void setAnimating(boolean animating) {
            this.animating = animating;
        }

        private void notifyAnimationStart() {
            listener.onHide();
        }
    }
}
