/*
 * Declares marker settings as getter and setter pairs: the map position, overlap with other
 * markers, the icon image with its scale and flatness, the title text with size, colors, overlap,
 * flatness, margin and maximum width, and the anchor, angle and alpha. Every method carries
 * @UiThread, so callers are expected to use it on the Android main thread, and @Keep keeps each
 * name intact under code shrinking. It extends InvShapeOptions and adds these marker settings to
 * it.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.geometry.LatLng;

public interface InvMarkerOptions extends InvShapeOptions {

  @Keep
  @UiThread
  void setPosition(@NonNull LatLng position);

  @Keep
  @NonNull
  @UiThread
  LatLng getPosition();

  @Keep
  @UiThread
  void setAllowOverlapMarkers(boolean allowed);

  @Keep
  @UiThread
  boolean isAllowOverlapMarkers();

  @Keep
  @UiThread
  void setIconImage(@NonNull InvImage iconImage);

  @Keep
  @NonNull
  @UiThread
  InvImage getIconImage();

  @Keep
  @UiThread
  void setIconScale(float iconScale);

  @Keep
  @UiThread
  float getIconScale();

  @Keep
  @UiThread
  void setIconFlat(boolean iconFlat);

  @Keep
  @UiThread
  boolean isIconFlat();

  @Keep
  @UiThread
  void setTitle(@NonNull String title);

  @Keep
  @NonNull
  @UiThread
  String getTitle();

  @Keep
  @UiThread
  void setTitleSize(float titleSize);

  @Keep
  @UiThread
  float getTitleSize();

  @Keep
  @UiThread
  void setTitleColor(@ColorInt int titleColor);

  @ColorInt
  @Keep
  @UiThread
  int getTitleColor();

  @Keep
  @UiThread
  void setTitleHaloColor(@ColorInt int titleHaloColor);

  @ColorInt
  @Keep
  @UiThread
  int getTitleHaloColor();

  @Keep
  @UiThread
  void setAllowOverlapTitle(boolean allowOverlapTitle);

  @Keep
  @UiThread
  boolean isAllowOverlapTitle();

  @Keep
  @UiThread
  void setTitleFlat(boolean titleFlat);

  @Keep
  @UiThread
  boolean isTitleFlat();

  @Keep
  @UiThread
  void setTitleMargin(float titleMargin);

  @Keep
  @UiThread
  float getTitleMargin();

  /**
   * The maximum title width is an int, while title size and margin are floats.
   */
  @Keep
  @UiThread
  void setTitleMaxWidth(int titleMaxWidth);


  @Keep
  @UiThread
  int getTitleMaxWidth();

  @Keep
  @UiThread
  void setAnchor(@NonNull PointF anchor);

  @Keep
  @NonNull
  @UiThread
  PointF getAnchor();

  @Keep
  @UiThread
  void setAngle(float angle);

  @Keep
  @UiThread
  float getAngle();

  @Keep
  @UiThread
  void setAlpha(float alpha);

  @Keep
  @UiThread
  float getAlpha();
}
