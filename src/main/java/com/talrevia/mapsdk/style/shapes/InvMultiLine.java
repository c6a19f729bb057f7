/*
 * Deprecated shape that draws several lines, each with its own color, while width, cap, join and
 * dash pattern are single values shared by all lines and held on the native side. The Java object
 * keeps only the list of InvLine entries; each constructor runs initialize to set up the native
 * peer before setLines checks the list, stores it and forwards it through nativeSetLines. setMap
 * checks for at least one line before attaching, so an instance from the no-argument constructor
 * needs setLines first. Style getters read their values back from native rather than from Java
 * fields.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.Size;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.Collections;
import java.util.List;

@Deprecated
public final class InvMultiLine extends InvShape {
  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

  @Deprecated
  public static final class InvLine {
    @Keep
    @ColorInt
    private int         lineColor;

    /**
     * Coordinates are kept by reference, not copied: later edits to the caller's list show up in
     * this line, in equals and in hashCode.
     */
    @Keep
    private final List<LatLng> coords;

    @Keep
    public InvLine(@NonNull @Size(min=2) List<LatLng> coords) {
      this(coords, Color.BLACK);
    }

    @Keep
    public InvLine(@NonNull @Size(min=2) List<LatLng> coords, @ColorInt int lineColor) {
      this.coords     = coords;
      this.lineColor  = lineColor;
    }

    @Keep
    @Override
    public int hashCode() {
      // Hash is 31 * coords.hashCode() + lineColor; since lineColor is mutable, changing it
      // changes the hash of an entry already placed in a hash-based collection.
      int result = coords.hashCode();
      result =  31 * result + lineColor;

      return result;
    }

    @Keep
    @Override
    public boolean equals(Object obj) {
      if(this == obj) {
        return true;
      }

      if(obj == null || getClass() != obj.getClass()) {
        return false;
      }

      InvLine otherLine = (InvLine) obj;
      if(lineColor != otherLine.lineColor) {
        return false;
      }

      return coords.equals(otherLine.coords);
    }

    @Keep
    @NonNull
    public List<LatLng> getCoords() {
      return coords;
    }

    @Keep
    public int getLineColor() {
      return lineColor;
    }

    @Keep
    public void setLineColor(int lineColor) {
      this.lineColor = lineColor;
    }
  }

  @NonNull
  private List<InvLine> lines;

  @Keep
  public InvMultiLine() {
    lines = Collections.emptyList();
    initialize();
  }

  @Keep
  public InvMultiLine(@NonNull List<InvLine> lines) {
    // The field starts as an empty list so it is non-null before initialize runs and before
    // setLines replaces it.
    this.lines = Collections.emptyList();
    initialize();
    setLines(lines);
  }

  private native void initialize();

  @Override
  protected native void finalize();

  @UiThread
  @Keep
  @NonNull
  public List<InvLine> getLines() {
    return lines;
  }

  @UiThread
  @Keep
  @NonNull
  private native int[] nativeGetPattern();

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
  public void setLines(@NonNull @Size(min=1) List<InvLine> lines) {
    GeometryUtil.checkLines("InvMuLtiLine::setLines", 1, lines);

    // Stored as given, so getLines returns the caller's own list.
    this.lines = lines;

    nativeSetLines(lines);
  }

  @Override
  public void setMap(InaviMap inavimap) {
    GeometryUtil.checkLines("InvMultiLine::setMap", 1, lines);

    super.setMap(inavimap);
  }

  @UiThread
  @Keep
  public void setPattern(int ... pattern) {
    // Fewer than two values throws IllegalArgumentException before anything reaches native.
    if(pattern.length < 2) {
      throw new IllegalArgumentException("pattern must be greater than 2");
    }

    nativeSetPattern(pattern);
  }

  @UiThread
  @Keep
  public void setWidth(@Px int width) {
    nativeSetLineWidth(width);
  }

  @UiThread
  @Keep
  public void setCapType(InvPolyline.LineCap type) {
    // The cap crosses to native as its enum ordinal and getCapType maps it back through values(),
    // so the order of InvPolyline.LineCap constants defines the codes; a null type throws
    // NullPointerException at ordinal().
    nativeSetCapType(type.ordinal());
  }

  @UiThread
  @Keep
  public void setJoinType(InvPolyline.LineJoin type) {
    nativeSetJointType(type.ordinal());
  }

  @UiThread
  @Keep
  @Px
  public int getWidth() {
    // Native keeps the width as a float; the cast truncates, e.g. 4.9 reads back as 4.
    return (int)nativeGetLineWidth();
  }

  @UiThread
  @Keep
  @NonNull
  public InvPolyline.LineCap getCapType() {
    return InvPolyline.LineCap.values()[nativeGetCapType()];
  }

  @UiThread
  @Keep
  @NonNull
  public InvPolyline.LineJoin getJoinType() {
    return InvPolyline.LineJoin.values()[nativeGetJointType()];
  }

  @UiThread
  @Keep
  @NonNull
  public int[] getPattern() {
    return nativeGetPattern();
  }

  @Keep
  private native void nativeSetLines(List<InvLine> lines);

  @UiThread
  @Keep
  private native void nativeSetPattern(int[] pattern);

  @UiThread
  @Keep
  private native void nativeSetLineWidth(float width);

  @UiThread
  @Keep
  private native void nativeSetCapType(int type);

  @UiThread
  @Keep
  private native void nativeSetJointType(int type);
}
