package com.talrevia.mapsdk.maps;

import android.graphics.PointF;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;

/**
 * <p>
 * Builds a CameraUpdate from chained changes.
 * </p>
 *
 * @see CameraUpdate#from(CameraUpdateBuilder)
 */
public final class CameraUpdateBuilder {

  @Nullable
  private LatLng target;

  @Nullable
  private PointF anchor;

  /**
   * NaN means unset for each value/delta pair. Every setter clears the partner, so at most one of
   * value and delta is set per property.
   */
  private double zoomValue = Double.NaN;

  private double zoomDelta = Double.NaN;

  private double tiltValue = Double.NaN;

  private double tiltDelta = Double.NaN;

  private double bearingValue = Double.NaN;

  private double bearingDelta = Double.NaN;

  /**
   * Builds a new CameraUpdate representation.
   *
   * @param initialPosition initial CameraPosition position
   * @return CameraUpdate with changes applied
   */
  @Keep
  @NonNull
  public CameraUpdate build(@NonNull CameraPosition initialPosition) {
    // Unset properties keep the initial position's values, and a null target keeps the current
    // target. The current bearing is normalized before a delta is added. If it normalizes to 350,
    // bearingBy(20) yields 370, and the sum is not normalized here.
    final CameraPosition current = new CameraAttributes()
            .target(resolveTarget(initialPosition.target, target))
            .bearing(resolveBearing(com.talrevia.mapsdk.utils.MathUtils.normalizeDegrees(initialPosition.bearing),
                    bearingValue, bearingDelta))
            .zoom(com.talrevia.mapsdk.utils.MathUtils.resolveValue(initialPosition.zoom, zoomValue, zoomDelta))
            .tilt(com.talrevia.mapsdk.utils.MathUtils.resolveValue(initialPosition.tilt, tiltValue, tiltDelta))
            .build();

    // Target validation is deferred to the returned update's resolve. build itself never rejects a
    // target.
    return CameraUpdate.newCameraPosition(current);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || CameraUpdateBuilder.class != o.getClass()) {
      return false;
    }

    CameraUpdateBuilder that = (CameraUpdateBuilder) o;

    // Double.compare is needed because unset fields are NaN. With == two untouched builders would
    // never be equal. It also treats 0.0 and -0.0 as different.
    if (Double.compare(that.zoomValue, zoomValue) != 0) {
      return false;
    }
    if (Double.compare(that.zoomDelta, zoomDelta) != 0) {
      return false;
    }
    if (Double.compare(that.tiltValue, tiltValue) != 0) {
      return false;
    }
    if (Double.compare(that.tiltDelta, tiltDelta) != 0) {
      return false;
    }
    if (Double.compare(that.bearingValue, bearingValue) != 0) {
      return false;
    }
    if (Double.compare(that.bearingDelta, bearingDelta) != 0) {
      return false;
    }
    if (target != null ? !target.equals(that.target) : that.target != null) {
      return false;
    }
    return (anchor != null ? anchor.equals(that.anchor) : that.anchor == null);

  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    result = target != null ? target.hashCode() : 0;
    result = 31 * result + (anchor != null ? anchor.hashCode() : 0);
    temp = Double.doubleToLongBits(zoomValue);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(zoomDelta);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(tiltValue);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(tiltDelta);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(bearingValue);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(bearingDelta);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /**
   * Target the camera to a location.
   * Default is the current camera target.
   *
   * @param latLng coordinate to center the camera
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder targetTo(@NonNull LatLng latLng) {
    // Also clears anchor.
    target = latLng;
    anchor = null;
    return this;
  }

  /**
   * Target the camera to a location by pitching it.
   * Tilt values must be between 0 and 60.
   *
   * @param tilt Angle in degrees
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder tiltTo(
      @FloatRange(from = 0.0, to = 60.0) double tilt
  ) {
    tiltValue = tilt;
    tiltDelta = Double.NaN;
    return this;
  }

  /**
   * Gradually tilt the camera to an updated angle.
   *
   * @param delta Delta for the current tilt value
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder tiltBy(
      @FloatRange(from = 0.0, to = 60.0) double delta
  ) {
    tiltValue = Double.NaN;
    tiltDelta = delta;
    return this;
  }

  /**
   * Target the camera to a location by zooming to a specified depth.
   *
   * @param zoom Depth depth zoom value
   * @return The current CameraAttributes instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder zoomTo(double zoom) {
    zoomValue = zoom;
    zoomDelta = Double.NaN;
    return this;
  }

  /**
   * Gradually zoom the camera to a zoom depth.
   *
   * @param delta Changes depth for the current delta zoom value
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder zoomBy(double delta) {
    zoomDelta = delta;
    zoomValue = Double.NaN;
    return this;
  }

  /**
   * Gradually zoom in the camera by +1, zooming closer to the surface.
   *
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder zoomIn() {
    // Replaces any zoomTo value, since zoomBy clears zoomValue.
    return zoomBy(1.0);
  }

  /**
   * Gradually zoom out the camera by -1, zooming farther from the surface.
   *
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder zoomOut() {
    return zoomBy(-1.0);
  }

  /**
   * Target the camera to a viewing angle.
   *
   * @param bearing Target bearing angle in degrees
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder bearingTo(double bearing) {
    bearingValue = bearing;
    bearingDelta = Double.NaN;
    return this;
  }

  /**
   * Gradually transition the camera angle to a bearing.
   *
   * @param delta Delta for the current bearing value
   * @return The current CameraUpdate instance for builder patterns.
   */
  @Keep
  @NonNull
  public CameraUpdateBuilder bearingBy(double delta) {
    bearingValue = Double.NaN;
    bearingDelta = delta;
    return this;
  }

  // Uses the absolute bearing if set, otherwise applies the delta to the current bearing.
  private double resolveBearing(double currentBearing, double value, double delta) {
    // An absolute bearing takes precedence. It is normalized, then passed with the current bearing
    // to closestBearing.
    if (!Double.isNaN(value)) {
      return com.talrevia.mapsdk.utils.MathUtils.closestBearing(currentBearing,
              com.talrevia.mapsdk.utils.MathUtils.normalizeDegrees(value));
    }
    return !Double.isNaN(delta) ? currentBearing + delta : currentBearing;
  }

  /**
   * A null newTarget keeps the current camera target.
   */
  private LatLng resolveTarget(LatLng defaultTarget, LatLng newTarget) {
    if (newTarget != null) {
      return newTarget;
    }
    return defaultTarget;
  }
}
