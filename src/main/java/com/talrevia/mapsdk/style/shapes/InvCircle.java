/*
 * Keeps a circle's center and radius in Java and, whenever either changes and a center has been
 * set, sends native code the ring of points that CircleGeometry.createCoords builds from them.
 * Fill color, stroke color and stroke width are held only on the native side, through paired
 * native getters and setters. Every constructor calls native initialize before any setter runs.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.talrevia.geometry.CircleGeometry;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.List;

public final class InvCircle extends InvShape {

  /**
   * Lower than the marker's 1000 and the info window's 3000 constants in this package.
   */
  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

  /**
   * This is INVALID until setCenter runs. The default constructor pushes no coordinates until
   * setCenter is called.
   */
  private LatLng center = LatLng.INVALID;

  /**
   * Meters, the unit passed to createCoords; if setRadius is never called, a center set alone
   * yields a 1000 m circle.
   */
  private double radius = 1000;

  public InvCircle() {
    initialize();
  }

  @Keep
  public InvCircle(@NonNull LatLng center, double radius) {
    initialize();
    // setCenter pushes coordinates with the default radius, then setRadius pushes them again with
    // the given one.
    setCenter(center);
    setRadius(radius);
  }

  @Keep
  public InvCircle(@NonNull LatLng center, double radius, @ColorInt int fillColor) {
    initialize();
    setCenter(center);
    setRadius(radius);
    setFillColor(fillColor);
  }

  @Override
  protected native void finalize();

  private native void initialize();

  @NonNull
  @UiThread
  @Keep
  public LatLng getCenter() {
    return center;
  }

  @UiThread
  @Keep
  public double getRadius() { return radius; }

  @UiThread
  @Keep
  public int getFillColor() {
    return nativeGetFillColor();
  }

  @UiThread
  @Keep
  public int getStrokeColor() {
    return nativeGetStrokeColor();
  }

  @UiThread
  @Keep
  public float getStrokeWidth() {
    return nativeGetStrokeWidth();
  }

  @UiThread
  @Keep
  public void setCenter(@NonNull LatLng center) {
    GeometryUtil.checkLatLng("InvCircle::setCenter", center);
    // A new LatLng object is stored, so after any setCenter the identity check against
    // LatLng.INVALID in updateNativeCoords passes.
    this.center = new LatLng(center.latitude, center.longitude);
    updateNativeCoords();
  }

  @UiThread
  @Keep
  public void setFillColor(@ColorInt int color) {
    nativeSetFillColor(color);
  }

  @UiThread
  @Keep
  public void setRadius(double meters) {
    radius = meters;
    updateNativeCoords();
  }

  @UiThread
  @Keep
  public void setStrokeColor(int color) {
    nativeSetStrokeColor(color);
  }

  @UiThread
  @Keep
  public void setStrokeWidth(float width) {
    nativeSetStrokeWidth(width);
  }

  private native int nativeGetFillColor();

  private native int nativeGetStrokeColor();

  private native float nativeGetStrokeWidth();

  private native void nativeSetFillColor(int color);

  private native void nativeSetStrokeColor(int color);

  private native void nativeSetStrokeWidth(float width);

  private void updateNativeCoords() {
    // Compares by reference: with no center yet, e.g. new InvCircle() then setRadius(500), only
    // the field changes, and the next setCenter sends the 500 m ring.
    if (center != LatLng.INVALID)
      nativeSetCoords(CircleGeometry.createCoords(center, radius, "meters"));
  }

  private native void nativeSetCoords(List<LatLng> coords);
}
