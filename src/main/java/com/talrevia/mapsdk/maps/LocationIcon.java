/*
 * Wraps a natively backed map shape that draws the user's location marker with a circle around it,
 * and keeps one image for each user tracking mode. Public getters and setters forward to the inner
 * shape, whose native methods hold the position, bearing, scale and circle settings. attachToMap
 * sets the map, which registers a tracking-mode listener, then shows the plain image. Each later
 * mode change swaps in the matching image, first adding its bitmap to the loaded style if the
 * style lacks it. The image setters push to the map only when their mode is the current one;
 * otherwise the image is stored for the next mode change.
 */
package com.talrevia.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.util.ObjectsCompat;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.shapes.InvImage;
import com.talrevia.mapsdk.style.shapes.InvShape;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.io.IOException;

public final class LocationIcon {
    @Keep
    public static final int DEFAULT_CIRCLE_RADIUS = 24;
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = 2000;
    @Keep
    public static final InvImage DEFAULT_IMAGE = new InvImage(R.drawable.inv_default_location_icon);
    @Keep
    public static final InvImage DEFAULT_IMAGE_TRACKING = new InvImage(R.drawable.inv_default_location_icon_tracking);
    @Keep
    public static final InvImage DEFAULT_IMAGE_TRACKING_COMPASS = new InvImage(R.drawable.inv_default_location_icon_tracking_compass);
    /**
     * An alpha of 30 out of 255 makes the default circle mostly transparent.
     */
    @Keep
    public static final int DEFAULT_CIRCLE_COLOR = Color.argb(30, 227, 39, 70);

    /**
     * Keeps the last image sent to native code so that setImage2 skips the native call when the
     * same image is set again; every other accessor forwards straight to a native method.
     */
    private static final class InvLocationIcon
            extends InvShape
            implements LocationShape {

        @Nullable
        private InvImage image;

        @Keep
        InvLocationIcon() {
            // Runs native setup once per instance, before any forwarding call can reach native
            // code.
            initialize();
        }

        @Override
        protected native void finalize();

        private native void initialize();

        private native float nativeGetAngle();

        private native int nativeGetCircleColor();

        private native int nativeGetCircleRadius();

        private native float nativeGetIconScale();

        private native LatLng nativeGetPosition();

        private native void nativeResetPosition();

        private native void nativeSetAngle(float angle);

        private native void nativeSetCircleColor(int color);

        private native void nativeSetCircleRadius(int radius);

        private native void nativeSetGpsFacingNorth(boolean isGpsFacingNorth);

        private native void nativeSetIconScale(float scale);

        private native void nativeSetImage(InvImage image);

        private native void nativeSetPosition(double latitude, double longitude);

        @UiThread
        void setGpsFacingNorth(boolean isGpsFacingNorth) {
            nativeSetGpsFacingNorth(isGpsFacingNorth);
        }

        @UiThread
        void resetPosition() {
            nativeResetPosition();
        }

        @UiThread
        @NonNull
        LatLng getPosition2() {
            return nativeGetPosition();
        }

        @UiThread
        void setAngle(float angle) {
            nativeSetAngle(angle);
        }

        @UiThread
        void setCircleRadius2(int circleRadius) {
            nativeSetCircleRadius(circleRadius);
        }

        @UiThread
        void setPosition2(@NonNull LatLng position) {
            nativeSetPosition(position.latitude, position.longitude);
        }

        @UiThread
        void setImage2(@Nullable InvImage image) {
            // ObjectsCompat treats two nulls as equal, so clearing an image that is already
            // cleared makes no native call, while any changed image, null included, is forwarded.
            if (!ObjectsCompat.equals(this.image, image)) {
                this.image = image;
                nativeSetImage(image);
            }
        }

        @UiThread
        void setScale2(float scale) {
            nativeSetIconScale(scale);
        }

        @UiThread
        void setCircleColor2(@ColorInt int circleColor) {
            nativeSetCircleColor(circleColor);
        }

        @UiThread
        float getAngle() {
            return nativeGetAngle();
        }

        @UiThread
        float getIconScale() {
            return nativeGetIconScale();
        }

        @UiThread
        int getCircleRadius2() {
            return nativeGetCircleRadius();
        }

        @UiThread
        @ColorInt
        int getCircleColor2() {
            return nativeGetCircleColor();
        }
    }

    /**
     * Created together with the icon and never reassigned in this class, so every call reaches the
     * same native shape.
     */
    @NonNull
    private InvLocationIcon locationShape = new InvLocationIcon();
    @NonNull
    private InvImage image = DEFAULT_IMAGE;
    @NonNull
    private InvImage imageTracking = DEFAULT_IMAGE_TRACKING;
    @NonNull
    private InvImage imageTrackingCompass = DEFAULT_IMAGE_TRACKING_COMPASS;
    /**
     * The last mode seen by the listener; it starts at None, which matches the plain image applied
     * on attach, and it decides whether an image setter pushes its image right away.
     */
    private UserTrackingMode trackingMode = UserTrackingMode.None;

    /**
     * Caches first, then hands the image to the shape; a null image skips caching but is still
     * passed on.
     */
    @UiThread
    private void applyImage(@Nullable InvImage image) {
        cacheImage(image);
        locationShape.setImage2(image);
    }

    private void setGpsFacingNorth(boolean value) {
        locationShape.setGpsFacingNorth(value);
    }

    private void resetPosition() {
        locationShape.resetPosition();
    }

    /**
     * Does nothing when the image is null, the shape has no map, no style is loaded yet, or the
     * style already holds an image under this id; a failed bitmap load is only printed, which
     * leaves the style without that image.
     */
    private void cacheImage(InvImage image) {
        if (image == null) {
            return;
        }
        InaviMap map = locationShape.getMap();
        if (map == null) {
            return;
        }
        Style style = map.getLoadedStyle();
        if (style == null || style.getImage(image.getId()) != null) {
            // already on style
            return;
        }
        try {
            Bitmap bitmap = image.getBitmap(map.getContext());
            // A null bitmap adds nothing, so the same id is tried again on the next apply.
            if (bitmap != null) {
                style.addImage(image.getId(), bitmap);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void attachToMap(@NonNull InaviMap map) {
        // Because of this guard, a second attach does nothing, so the listener is not registered
        // twice and the image is not applied again.
        if (!isAttached()) {
            setMap(map);
            applyImage(image);
        }
    }

    boolean isAttached() {
        return locationShape.isAttached();
    }

    @Keep
    @UiThread
    public float getBearing() {
        return locationShape.getAngle();
    }

    @Keep
    @UiThread
    public @ColorInt
    int getCircleColor() {
        return locationShape.getCircleColor2();
    }

    @Keep
    @UiThread
    public int getCircleRadius() {
        return locationShape.getCircleRadius2();
    }

    @Keep
    @UiThread
    public int getGlobalZIndex() {
        return locationShape.getGlobalZIndex();
    }

    @Keep
    @UiThread
    @NonNull
    public InvImage getImage() {
        return image;
    }

    @Keep
    @UiThread
    @NonNull
    public InvImage getImageTracking() {
        return imageTracking;
    }

    @Keep
    @UiThread
    @NonNull
    public InvImage getImageTrackingCompass() {
        return imageTrackingCompass;
    }

    @Keep
    @UiThread
    @Nullable
    public InvShape.OnClickListener getOnClickListener() {
        return locationShape.getOnClickListener();
    }

    @Keep
    @UiThread
    @NonNull
    public LatLng getPosition() {
        return locationShape.getPosition2();
    }

    @Keep
    @UiThread
    public float getScale() {
        return locationShape.getIconScale();
    }

    /**
     * A map registers the tracking listener on that map, and null unregisters it from the shape's
     * current map. The listener is changed before the shape's map, because detaching has to read
     * the old map from the shape.
     */
    @UiThread
    void setMap(InaviMap map) {
        if (map != null) {
            map.addOnUserTrackingModeChangedListener(trackingModeListener);
        }
        else {
            InaviMap map2 = locationShape.getMap();
            if (map2 != null) {
                map2.removeOnUserTrackingModeChangedListener(trackingModeListener);
            }
        }
        this.locationShape.setMap(map);
    }

    /**
     * Returning to None also resets the native position. Tracking shows imageTracking,
     * TrackingCompass shows imageTrackingCompass and sets the GPS-facing-north flag, and any other
     * mode falls back to the plain image with the flag cleared.
     */
    private OnUserTrackingModeChangedListener trackingModeListener =
            new OnUserTrackingModeChangedListener() {
                @Override
                public void onTrackingModeChanged(@NonNull UserTrackingMode tracking) {
                    if (tracking == UserTrackingMode.None)
                        resetPosition();
                    boolean isGpsFacingNorth = false;
                    // tracking changed, switch image on map
                    switch (tracking) {
                        case Tracking:
                            applyImage(imageTracking);
                            break;

                        case TrackingCompass:
                            applyImage(imageTrackingCompass);
                            isGpsFacingNorth = true;
                            break;

                        // The default case sits beside None, so an unlisted mode gets the plain
                        // image.
                        default:
                        case None:
                            applyImage(image);
                            break;
                    }
                    // The flag is written on every change, so leaving compass mode clears it.
                    setGpsFacingNorth(isGpsFacingNorth);
                    // Stored last so that the image setters compare against the mode now shown.
                    trackingMode = tracking;
                }
            };

    @Keep
    @UiThread
    public boolean isVisible() {
        return locationShape.isVisible();
    }

    @Keep
    @UiThread
    public void setBearing(float bearing) {
        locationShape.setAngle(bearing);
    }

    @Keep
    @UiThread
    public void setCircleColor(@ColorInt int circleColor) {
        locationShape.setCircleColor2(circleColor);
    }

    @Keep
    @UiThread
    public void setCircleRadius(int radius) {
        locationShape.setCircleRadius2(radius);
    }

    @Keep
    @UiThread
    public void setGlobalZIndex(int zIndex) {
        locationShape.setGlobalZIndex(zIndex);
    }

    @Keep
    @UiThread
    public void setImage(@NonNull InvImage image) {
        // Outside None the new image is only stored, and the listener applies it when the mode
        // returns to None.
        if (trackingMode == UserTrackingMode.None) {
            applyImage(image);
        }
        this.image = image;
    }

    @Keep
    @UiThread
    public void setImageTracking(@NonNull InvImage imageTracking) {
        // Same rule as setImage, but the image is applied now only in Tracking mode.
        if (trackingMode == UserTrackingMode.Tracking) {
            applyImage(imageTracking);
        }
        this.imageTracking = imageTracking;
    }

    @Keep
    @UiThread
    public void setImageTrackingCompass(@NonNull InvImage imageTrackingCompass) {
        // Applied now only while the mode is TrackingCompass; otherwise it waits for that mode.
        if (trackingMode == UserTrackingMode.TrackingCompass) {
            applyImage(imageTrackingCompass);
        }
        this.imageTrackingCompass = imageTrackingCompass;
    }

    @Keep
    @UiThread
    public void setOnClickListener(@Nullable InvShape.OnClickListener onShapeClickListener) {
        locationShape.setOnClickListener(onShapeClickListener);
    }

    @Keep
    @UiThread
    public void setPosition(@NonNull LatLng position) {
        // Checks the coordinate with GeometryUtil before it is forwarded to native code.
        GeometryUtil.checkLatLng("LocationIcon::setPosition", position);
        locationShape.setPosition2(position);
    }

    @Keep
    @UiThread
    public void setScale(float scale) {
        locationShape.setScale2(scale);
    }

    @Keep
    @UiThread
    public void setVisible(boolean isVisible) {
        locationShape.setVisible(isVisible);
    }

    /**
     * Package-private, so only code in this package can create an icon.
     */
    @Keep
    LocationIcon() {}
}
