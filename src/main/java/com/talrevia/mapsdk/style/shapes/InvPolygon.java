/*
 * Filled polygon shape whose coordinates are copied and kept in Java, while fill color, stroke
 * color and stroke width live only on the native side and are read back through native getters.
 * setCoords keeps the caller's points as given and sends native a closed ring. Each coordinate
 * constructor calls this() first, so the native peer made by initialize exists before setCoords
 * and setFillColor reach it.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvPolygon extends InvShape {
  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

  @NonNull
  private List<LatLng>     coords;

  public InvPolygon() {
    coords = Collections.emptyList();
    initialize();
  }

  @Keep
  public InvPolygon(@NonNull @Size(min=2) List<LatLng> coords) {
    this();
    setCoords(coords);
  }

  @Keep
  public InvPolygon(@NonNull @Size(min=2) List<LatLng> coords, @ColorInt int fillColor) {
    this();

    setCoords(coords);
    setFillColor(fillColor);
  }

  private native void initialize();

  @Override
  protected native void finalize();

  @UiThread
  @Keep
  @ColorInt
  private native int nativeGetFillColor();

  @UiThread
  @Keep
  @ColorInt
  private native int nativeGetStrokeColor();

  @UiThread
  @Keep
  private native float nativeGetStrokeWidth();

  @UiThread
  @Keep
  @NonNull
  public List<LatLng> getCoords() {
    // Returns the stored copy itself; edits made to it do not pass through setCoords and so are
    // not sent to native.
    return coords;
  }

  @UiThread
  @Keep
  @ColorInt
  public int getFillColor() {
    return nativeGetFillColor();
  }

  @UiThread
  @Keep
  @ColorInt
  public int getStrokeColor() {
    return nativeGetStrokeColor();
  }


  @UiThread
  @Keep
  public float getStrokeWidth() {
    return nativeGetStrokeWidth();
  }

  @Keep
  public void setCoords(@NonNull @Size(min=2) List<LatLng> coords) {
    GeometryUtil.checkLatLngList("InvPolygon::setCoords", 2, coords);

    // Stores a copy, so later edits to the caller's list do not change the polygon, and getCoords
    // returns the points without any added closing point.
    this.coords = new ArrayList<>(coords);

    List<LatLng> polygon = new ArrayList<>(coords);
    // Closes the ring for native only: [A, B, C] is sent as [A, B, C, A], while [A, B, C, A] is
    // sent unchanged.
    if(!polygon.get(0).equals(polygon.get(coords.size() -1))) {
      polygon.add(polygon.get(0));
    }
    nativeSetCoords(polygon);
  }

  @UiThread
  @Keep
  public void setFillColor(@ColorInt int fillColor) {
    nativeSetFillColor(fillColor);
  }

  @UiThread
  @Keep
  public void setStrokeColor(@ColorInt int strokeColor) {
    nativeSetStrokeColor(strokeColor);
  }

  @UiThread
  @Keep
  public void setStrokeWidth(float strokeWidth) {
    nativeSetStrokeWidth(strokeWidth);
  }

  @Keep
  private native void nativeSetCoords(List<LatLng> coords);

  @UiThread
  @Keep
  private native void nativeSetFillColor(@ColorInt int fillColor);

  @UiThread
  @Keep
  private native void nativeSetStrokeColor(@ColorInt int strokeColor);

  @UiThread
  @Keep
  private native void nativeSetStrokeWidth(float strokeWidth);
}
