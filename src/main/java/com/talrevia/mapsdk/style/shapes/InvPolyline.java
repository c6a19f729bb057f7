/*
 * Line shape over a list of coordinates: Java keeps a copy of the points, while color, width, cap,
 * join and dash pattern are held natively and read back through native getters. Cap and join cross
 * to native as enum ordinals and come back as indexes into values(). The coordinate constructor
 * calls this() first, so initialize has created the native peer before setCoords sends points.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.Size;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvPolyline extends InvShape {
  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

  /**
   * Constant order sets the native codes, Round 0, Butt 1, Square 2; reordering would change which
   * constant an existing code maps to.
   */
  @Keep
  public enum LineCap {
    Round,
    Butt,
    Square
  }

  /**
   * Codes follow the same rule: Miter 0, Bevel 1, Round 2.
   */
  @Keep
  public enum LineJoin {
    Miter,
    Bevel,
    Round
  }

  @NonNull
  private List<LatLng> coords;

  public InvPolyline() {
    coords = Collections.emptyList();
    initialize();
  }

  @Keep
  public InvPolyline(@NonNull @Size(min=2) List<LatLng> coords) {
    this();

    setCoords(coords);
  }

  private native void initialize();

  @Override
  protected native void finalize();

  @UiThread
  @Keep
  @ColorInt
  private native int nativeGetColor();

  @UiThread
  @Keep
  private native float nativeGetLineWidth();

  @UiThread
  @Keep
  private native int nativeGetCapType();

  @UiThread
  @Keep
  private native int nativeGetJointType();

  @UiThread
  @Keep
  @ColorInt
  public int getColor() {
    return nativeGetColor();
  }

  @UiThread
  @Keep
  @NonNull
  public List<LatLng> getCoords() {
    return coords;
  }

  @UiThread
  @Keep
  public void setCoords(@NonNull @Size(min=2)List<LatLng> coords) {
    GeometryUtil.checkLatLngList("InvPolyline::setCenter", 2, coords);

    // The same copy is both stored and sent to native, so caller edits after this call change
    // neither.
    this.coords = new ArrayList<>(coords);

    nativeSetCoords(this.coords);
  }

  @UiThread
  @Keep
  @Px
  public int getWidth() {
    // Width is kept natively as a float; the cast drops the fraction, e.g. 2.5 reads back as 2.
    return (int)nativeGetLineWidth();
  }

  @UiThread
  @Keep
  @NonNull
  public LineCap getCapType() {
    return LineCap.values()[nativeGetCapType()];
  }

  @UiThread
  @Keep
  @NonNull
  public LineJoin getJoinType() {
    return LineJoin.values()[nativeGetJointType()];
  }

  @UiThread
  @Keep
  public void setColor(@ColorInt int color) {
    nativeSetColor(color);
  }

  @UiThread
  @Keep
  public void setWidth(int width) {
    nativeSetLineWidth(width);
  }

  @UiThread
  @Keep
  public void setCapType(LineCap type) {
    // A null type throws NullPointerException at ordinal().
    nativeSetCapType(type.ordinal());
  }

  @UiThread
  @Keep
  public void setJoinType(LineJoin type) {
    nativeSetJointType(type.ordinal());
  }

  @UiThread
  @Keep
  public void setPattern(int ... pattern) {
    // A pattern needs at least two values; one or none throws IllegalArgumentException and native
    // is not touched.
    if(pattern.length < 2) {
      throw new IllegalArgumentException("pattern must be greater than 2");
    }

    nativeSetPattern(pattern);
  }

  @UiThread
  @Keep
  @NonNull
  public int[] getPattern() {
    return nativeGetPattern();
  }

  @Keep
  private native void nativeSetCoords(List<LatLng> coords);

  @UiThread
  @Keep
  private native void nativeSetColor(int color);

  @UiThread
  @Keep
  private native void nativeSetLineWidth(float width);

  @UiThread
  @Keep
  private native void nativeSetCapType(int type);

  @UiThread
  @Keep
  private native void nativeSetJointType(int type);

  @UiThread
  @Keep
  private native void nativeSetPattern(int[] pattern);

  @UiThread
  @Keep
  @NonNull
  private native int[] nativeGetPattern();
}
