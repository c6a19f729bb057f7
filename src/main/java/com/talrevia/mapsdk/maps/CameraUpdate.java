package com.talrevia.mapsdk.maps;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.log.Logger;

import java.util.Arrays;

/**
 * <p>
 * Defines a planned {@link CameraPosition} change for inavi.map.
 * </p>
 * Use the factory methods in this class to instantiate a CameraUpdate.
 */
public abstract class CameraUpdate {

  /**
   * Keep interface for associating a listener for when the animation caused by CameraUpdate is complete
   */
  @Keep
  public interface FinishCallback {
    @Keep
    @UiThread
    void onCameraUpdateFinish();
  }

  /**
   * Keep interface for associating a listener for when the animation caused by CameraUpdate is canceled
   */
  @Keep
  public interface CancelCallback {
    @Keep
    @UiThread
    void onCameraUpdateCancel();
  }

  /**
   * NONE is 0 and every other reason is negative.
   */
  @Keep
  public static final int UPDATE_REASON_NONE = 0;
  /**
   * The camera update is caused by a gesture on the map.
   */
  @Keep
  public static final int UPDATE_REASON_GESTURE = -1;
  /**
   * The camera update is caused by action on functional controls.
   */
  @Keep
  public static final int UPDATE_REASON_CONTROL = -2;
  /**
   * The camera update is caused by a location change.
   */
  @Keep
  public static final int UPDATE_REASON_LOCATION_CHANGED = -3;

  /**
   * Defaults until set: reason 0 (UPDATE_REASON_NONE), no animation, 300 ms duration.
   */
  private int reason;

  private CameraAnimationType animationType = CameraAnimationType.None;

  private long durationMs = 300;

  /**
   * Returns a CameraUpdate built from the given CameraUpdateBuilder.
   */
  @Keep
  @NonNull
  public static CameraUpdate from(@NonNull CameraUpdateBuilder builder) {
    // The builder is held by reference and only read when resolve runs, so later changes to it
    // take effect.
    return new CameraBuilderUpdate(builder);
  }

  //
  // CameraBuilder factory methods
  //

  /**
   * Returns a CameraUpdate that moves the target to the specified location.
   *
   * @param latLng location to target
   * @return the CameraUpdate
   */
  @Keep
  @NonNull
  public static CameraUpdate targetTo(@NonNull LatLng latLng) {
    return from(new CameraUpdateBuilder().targetTo(latLng));
  }

  /**
   * Returns a CameraUpdate that moves the target to the specified location
   * and changes the camera zoom.
   *
   * @param latLng location to target
   * @param zoom   zoom level to apply
   * @return the CameraUpdate
   */
  @Keep
  @NonNull
  public static CameraUpdate targetTo(@NonNull LatLng latLng, double zoom) {
    return from(new CameraUpdateBuilder().targetTo(latLng).zoomTo(zoom));
  }

  /**
   * Returns a CameraUpdate that creates a transform representing a tilting.
   *
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate tiltTo(
      @FloatRange(from = 0.0, to = 60.0)
          double val) {
    return from(new CameraUpdateBuilder().tiltTo(val));
  }

  /**
   * Returns a CameraUpdate that creates a transform representing a zooming.
   *
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate zoomBy(double val) {
    return from(new CameraUpdateBuilder().zoomBy(val));
  }

  /**
   * Returns a CameraUpdate representing a zooming into the map.
   * The result is the same as doing zoomBy(1.0).
   *
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate zoomIn() {
    return from(new CameraUpdateBuilder().zoomIn());
  }

  /**
   * Returns a CameraUpdate representing a zooming out of the map.
   * The result is the same as doing zoomBy(-1.0).
   *
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate zoomOut() {
    return from(new CameraUpdateBuilder().zoomOut());
  }

  /**
   * Returns a CameraUpdate that creates a transform representing a zooming.
   *
   * @param zoom the target zoom
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate zoomTo(double zoom) {
    return from(new CameraUpdateBuilder().zoomTo(zoom));
  }

  /**
   * Returns a CameraUpdate that creates a transform representing a bearing.
   *
   * @param bearing the camera bearing, in degrees
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate bearingTo(double bearing) {
    return from(new CameraUpdateBuilder().bearingTo(bearing));
  }

  // CameraPosition factory

  /**
   * Returns a CameraUpdate that sets camera to a given CameraPosition.
   *
   * @param cameraPosition the camera position to set
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate newCameraPosition(@NonNull final CameraPosition cameraPosition) {
    return new CameraUpdate() {
      @Override
      @Nullable
      CameraPosition resolve(@NonNull InaviMap inaviMap) {
        // Null means there is nothing to apply. A null target, an invalid target, or a latitude
        // outside -90..90 all end here.
        if (!isValidTarget(cameraPosition.target)) {
          return null;
        }
        // Padding from the given position is replaced with null before building.
        return new CameraAttributes(cameraPosition).padding((double[]) null).build();
      }
    };
  }

  // Camera bounds

  /**
   * Returns a CameraUpdate that applies the bounds to the current transformation.
   *
   * @param bounds the bounds to apply
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds) {
    return fitBounds(bounds, 0);
  }

  /**
   * Returns a CameraUpdate that applies the bounds and padding to the current transformation.
   *
   * @param bounds  the bounds to apply
   * @param padding the single padding value in pixels to inset the map bounds
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds, int padding) {
    // One value is applied to all four sides. For example, 20 gives {20, 20, 20, 20}.
    return fitBounds(bounds, padding, padding, padding, padding);
  }

  /**
   * Returns a CameraUpdate that applies the bounds and padding to the current transformation.
   *
   * @param bounds  the bounds to apply
   * @param left    the left padding value in pixels to inset the map bounds
   * @param top     the top padding value in pixels to inset the map bounds
   * @param right   the right padding value in pixels to inset the map bounds
   * @param bottom  the bottom padding value in pixels to inset the map bounds
   * @return the CameraUpdate
   */
  @Keep
  public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds,
                                                     int left, int top, int right, int bottom) {
    // Padding is packed as {left, top, right, bottom}, and calculateCameraForBounds receives it in
    // that order.
    return new CameraBoundsUpdate(bounds, left, top, right, bottom);
  }

  // Internals

  /**
   * Returns the resultant CameraPosition that this instance represents on top of a CameraPosition.
   *
   * @param inaviMap the map whose camera is updated
   * @return a new CameraPosition representing the effect of this CameraUpdate on the supplied CameraPosition.
   */
  @Nullable
  abstract CameraPosition resolve(@NonNull InaviMap inaviMap);

  /**
   * Gets the animation type.
   *
   * @return Type of animation
   */
  @Keep
  public CameraAnimationType getAnimationType() {
    return animationType;
  }

  /**
   * Gets the animation duration
   *
   * @return The amount of time taken for the animation to complete, in milliseconds
   */
  @Keep
  public long getDurationMs() {
    return durationMs;
  }

  /**
   * Gets the reason why camera update is made
   *
   * @return The reason constant, see {@link #UPDATE_REASON_NONE}, {@link #UPDATE_REASON_GESTURE}, {@link #UPDATE_REASON_CONTROL}
   * 			or {@link #UPDATE_REASON_LOCATION_CHANGED}
   */
  @Keep
  public int getReason() {
    return reason;
  }

  /**
   * Sets the animation type.
   *
   * @param animationType The animation type
   * @return This instance for chaining
   */
  @Keep
  @NonNull
  public CameraUpdate setAnimationType(
      CameraAnimationType animationType
  ) {
    this.animationType = animationType;
    return this;
  }

  /**
   * Sets the animation type and sets the duration in milliseconds.
   *
   * @param animationType The animation type
   * @param durationMs The amount of time taken for the animation to complete, in milliseconds
   * @return This instance for chaining
   */
  @Keep
  @NonNull
  public CameraUpdate setAnimationType(
      CameraAnimationType animationType,
      long durationMs
  ) {
    this.animationType = animationType;
    this.durationMs = durationMs;
    return this;
  }

  /**
   * Optional. The listener checks for null before invoking it.
   */
  @Nullable
  private FinishCallback finishCallback;
  @Keep
  @NonNull
  public CameraUpdate setFinishCallback(@Nullable final FinishCallback finishCallback) {
    this.finishCallback = finishCallback;
    return this;
  }

  @Nullable
  private CancelCallback cancelCallback;
  @Keep
  @NonNull
  public CameraUpdate setCancelCallback(@Nullable final CancelCallback cancelCallback) {
    this.cancelCallback = cancelCallback;
    return this;
  }

  /**
   * Sets the duration in milliseconds.
   *
   * @param durationMs The amount of time taken for the animation to complete, in milliseconds.
   * @return This instance for chaining
   */
  @Keep
  public CameraUpdate setDurationMs(long durationMs) {
    // Leaves the animation type unchanged.
    this.durationMs = durationMs;
    return this;
  }

  /**
   * Sets the reason why camera update is made
   *
   * @param reason The reason constant, see {@link #UPDATE_REASON_NONE}, {@link #UPDATE_REASON_GESTURE}, {@link #UPDATE_REASON_CONTROL}
   * 			or {@link #UPDATE_REASON_LOCATION_CHANGED}
   * @return This instance for chaining
   */
  @Keep
  public CameraUpdate setReason(int reason) {
    this.reason = reason;
    return this;
  }

  /**
   * Reads the callback fields when each event fires, not when the listener is created. A callback
   * set later is still used, and null callbacks are skipped.
   */
  @Nullable
  private CameraUpdateListener listener = new CameraUpdateListener() {
    @Override
    public void onCameraUpdateCancel() {
      if (cancelCallback != null) {
        cancelCallback.onCameraUpdateCancel();
      }
    }

    @Override
    public void onCameraUpdateFinish() {
      if (finishCallback != null) {
        finishCallback.onCameraUpdateFinish();
      }
    }
  };

  /**
   * Gets the listener for animations
   *
   * @return The listener
   */

  @Nullable
  CameraUpdateListener getListener() {
    return listener;
  }

  //
  // Package protected
  //

  static boolean isValidTarget(@Nullable LatLng target) {
    // Returns false with no log for null or !isValid() targets. A latitude outside -90..90 logs an
    // IllegalArgumentException but never throws, and still returns false. Longitude is not
    // range-checked.
    if (target != null && target.isValid()) {
      if (target.latitude < -90 || target.latitude > 90) {
        IllegalArgumentException e = new IllegalArgumentException("latitude must be between -90 and 90");
        Logger.errorWithThrowable("INV-CameraUpdate", e.toString(), e);
      } else {
        return true;
      }
    }
    return false;
  }

  static boolean isValidBounds(@Nullable LatLngBounds bounds) {
    // Same rule as isValidTarget, applied to both the south and north latitudes.
    if (bounds != null && bounds.isValid()) {
      if (bounds.getSouthLatitude() < -90 || bounds.getSouthLatitude() > 90
        || bounds.getNorthLatitude() < -90 || bounds.getNorthLatitude() > 90) {
        IllegalArgumentException e = new IllegalArgumentException("latitude must be between -90 and 90");
        Logger.errorWithThrowable("INV-CameraUpdate", e.toString(), e);
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * Package-private, so subclasses can only be declared inside this package.
   */
  CameraUpdate() {}

  private static final class CameraBuilderUpdate extends CameraUpdate {
    private final CameraUpdateBuilder builder;

    CameraBuilderUpdate(CameraUpdateBuilder builder) {
      this.builder = builder;
    }


    @Override
    @Nullable
    public CameraPosition resolve(@NonNull InaviMap inaviMap) {
      // Two stages. The builder applies its changes to the map's current camera, then the
      // resulting newCameraPosition update runs its own target check and may return null. Only
      // that result is used, not the inner update's animation settings or callbacks.
      return builder.build(inaviMap.getCameraPosition()).resolve(inaviMap);
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || CameraBuilderUpdate.class != o.getClass()) {
        return false;
      }

      CameraBuilderUpdate that = (CameraBuilderUpdate) o;
      return (builder != null) ? builder.equals(that.builder) : (that.builder == null);

    }

    @Override
    public int hashCode() {
      return builder != null ? builder.hashCode() : 0;
    }

  }

  private static final class CameraBoundsUpdate extends CameraUpdate {

    /**
     * equals and hashCode dereference bounds, so these instances assume a non-null bounds.
     */
    private LatLngBounds bounds;
    private int[] padding;

    CameraBoundsUpdate(LatLngBounds bounds, int left, int top, int right, int bottom) {
      this(bounds, new int[] {left, top, right, bottom});
    }

    CameraBoundsUpdate(LatLngBounds bounds, int[] padding) {
      this.bounds = bounds;
      this.padding = padding;
    }

    @Override
    @Nullable
    public CameraPosition resolve(@NonNull InaviMap inaviMap) {
      // Invalid or out-of-range bounds produce null instead of asking the map for a camera.
      if (!isValidBounds(bounds)) {
        return null;
      }
      return inaviMap.calculateCameraForBounds(bounds, padding);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || CameraBoundsUpdate.class != o.getClass()) {
        return false;
      }

      CameraBoundsUpdate that = (CameraBoundsUpdate) o;
      if (!bounds.equals(that.bounds)) {
        return false;
      }
      return Arrays.equals(padding, that.padding);

    }

    @Override
    public int hashCode() {
      int result = bounds.hashCode();
      result = 31 * result + Arrays.hashCode(padding);
      return result;
    }

    @Override
    public String toString() {
      return "CameraBoundsUpdate{" + "bounds=" + bounds + ", padding=" + Arrays.toString(padding) + '}';
    }

  }

}
