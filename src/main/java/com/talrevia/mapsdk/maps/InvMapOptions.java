/*
 * Holds the startup configuration of a map view (camera, compass, logo, attribution, gesture
 * switches, zoom and tilt limits, rendering and font settings) as mutable fields behind chainable
 * setters that return the same instance. createDefault and createFromAttributes obtain a styled
 * TypedArray and hand it to applyAttributes. applyAttributes reads some values from XML, hardcodes
 * the rest, and converts dp margins to pixels with the display density. The object crosses
 * component boundaries as a Parcelable, so writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order. equals and hashCode work over one shared set of
 * fields, so instances that compare equal also hash alike.
 */
package com.talrevia.mapsdk.maps;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.utils.DrawableConverter;
import com.talrevia.mapsdk.utils.FontUtils;

import java.util.Arrays;

/**
 * Options describing the initial state of the map, readable from XML attributes and parcelable.
 */
public class InvMapOptions implements Parcelable {

  private boolean locationButtonVisible = false;
  /**
   * Starting camera; it may be null, and equals, hashCode and writeToParcel all accept a null
   * value here.
   */
  @Nullable
  private CameraPosition camera = null;
  private boolean compassVisible = true;
  private boolean mapLocked = false;
  private int compassGravity = Gravity.TOP | Gravity.END;
  /**
   * Pixel margins for the compass; the no-arg constructor leaves this null, while applyAttributes
   * fills it with four equal values.
   */
  private int[] compassMargins;
  @Nullable
  private Drawable compassImage;
  private boolean zoomControlVisible = false;


  // Logo
  private int logoGravity = Gravity.BOTTOM | Gravity.START;
  /**
   * Logo margins in pixels; null until setLogoMargins runs, which applyAttributes does with four
   * equal values.
   */
  private int[] logoMargins;

  private boolean attributionVisible = true;
  private int attributionGravity = Gravity.BOTTOM | Gravity.START;
  /**
   * Attribution margins in pixels; in applyAttributes the first element is much wider (92 dp) than
   * the other three (4 dp each).
   */
  private int[] attributionMargins;
  @ColorInt
  private int attributionColor = Color.WHITE;

  private boolean scaleBarVisible = true;

  // Gestures
  private double minZoom = 1;
  /**
   * Zoom bounds default to 1..20, the same range the FloatRange hints on the public minZoom and
   * maxZoom builders use.
   */
  private double maxZoom = 20d;
  private double minTilt = 0;
  /**
   * Tilt bounds default to 0..60, matching the FloatRange hints on minTilt and maxTilt.
   */
  private double maxTilt = 60;
  private boolean rotateGesturesEnabled = true;
  private boolean scrollGesturesEnabled = true;
  private boolean flingGesturesEnabled = true;
  private boolean tiltGesturesEnabled = true;
  private boolean zoomGesturesEnabled = true;
  private boolean doubleTapZoomEnabled = true;
  private boolean pinchZoomEnabled = true;

  private String[] fontFallbacks;
  private String mapStyle;

  private boolean textureViewMode;
  private boolean centerLocked;
  private boolean legacyFlag = true;
  /**
   * The IntRange annotation is a lint hint only; no code in this class checks the value.
   */
  @IntRange(from = 0)
  private int maxRenderLayers = 4;
  private boolean debugEnabled = false;

  /**
   * Gates getFontFamily: while false, the getter returns null whatever fontFamily holds.
   */
  private boolean customFontEnabled = false;
  private String fontFamily;
  private float fontSpacing;
  @ColorInt
  private int fontColor = 0xFFF0E9E1;

  private boolean labelsEnabled = true;

  private boolean logoClickEnabled = true;
  private boolean focalPointCenter = false;

  private boolean indoorEnabled;


  /**
   * Keeps only the field initializers, so the three margin arrays, fontFamily, fontFallbacks and
   * mapStyle stay null until set, unlike instances from createFromAttributes.
   */
  public InvMapOptions() {
  }

  /**
   * Private, and called only from applyAttributes, which passes null.
   */
  @NonNull
  private InvMapOptions setMapStyle(String style) {
    mapStyle = style;
    return this;
  }

  /**
   * Rebuilds an instance from a Parcel by reading fields in exactly the order writeToParcel wrote
   * them; reordering, adding or removing a read without the matching write shifts every later
   * value.
   */
  private InvMapOptions(Parcel in) {
    camera = in.readParcelable(CameraPosition.class.getClassLoader());
    indoorEnabled = in.readByte() != 0;
    locationButtonVisible = in.readByte() != 0;
    compassVisible = in.readByte() != 0;
    compassGravity = in.readInt();
    compassMargins = in.createIntArray();
    // The lock flag travels inverted: writeToParcel writes 0 for true, so a 0 byte here reads back
    // as true and a locked map stays locked after the round trip.
    mapLocked = in.readByte() == 0;
    // The compass image is read as a Bitmap with this class's loader; a null entry leaves
    // compassImage at its null default.
    Bitmap bitmap = in.readParcelable(getClass().getClassLoader());
    if (bitmap != null) {
      // Wraps the bitmap in a new drawable, so the unparceled instance holds a different Drawable
      // object than the one that was written.
      compassImage = new BitmapDrawable(bitmap);
    }
    zoomControlVisible = in.readByte() != 0;
    logoGravity = in.readInt();
    logoMargins = in.createIntArray();
    attributionVisible = in.readByte() != 0;
    attributionGravity = in.readInt();
    attributionMargins = in.createIntArray();
    attributionColor = in.readInt();
    scaleBarVisible = in.readByte() != 0;
    minZoom = in.readDouble();
    maxZoom = in.readDouble();
    minTilt = in.readDouble();
    maxTilt = in.readDouble();
    rotateGesturesEnabled = in.readByte() != 0;
    scrollGesturesEnabled = in.readByte() != 0;
    flingGesturesEnabled = in.readByte() != 0;
    tiltGesturesEnabled = in.readByte() != 0;
    zoomGesturesEnabled = in.readByte() != 0;
    doubleTapZoomEnabled = in.readByte() != 0;
    pinchZoomEnabled = in.readByte() != 0;
    // readString returns null when null was written, so a missing style survives the round trip as
    // null.
    mapStyle = in.readString();
    textureViewMode = in.readByte() != 0;
    centerLocked = in.readByte() != 0;
    legacyFlag = in.readByte() != 0;
    maxRenderLayers = in.readInt();
    debugEnabled = in.readByte() != 0;
    customFontEnabled = in.readByte() != 0;
    fontFamily = in.readString();
    // createStringArray yields null when writeToParcel wrote a null array.
    fontFallbacks = in.createStringArray();
    fontSpacing = in.readFloat();
    fontColor = in.readInt();
    labelsEnabled = in.readByte() != 0;
    logoClickEnabled = in.readByte() != 0;
    focalPointCenter = in.readByte() != 0;
  }

  /**
   * Creates an InvMapOptions instance with the default values.
   *
   * @param context the context required to resolve ui component configuration
   * @return a Options object with the defaults
   */
  @NonNull
  static InvMapOptions createDefault(@NonNull Context context) {
    // Passes no attribute set and zero style ids, so no layout XML is read and the fallback values
    // written in applyAttributes decide most fields.
    return createFromAttributes(context, null, 0, 0);
  }

  /**
   * Resolves the InvMapView styleable against the given set and styles, then passes ownership of
   * the TypedArray to applyAttributes, which recycles it.
   */
  static InvMapOptions createFromAttributes(@NonNull Context context,
                                            @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Retrieve attributes
    TypedArray typedArray = context.obtainStyledAttributes(
        attrs, R.styleable.InvMapView, defStyleAttr, defStyleRes);
    InvMapOptions options = new InvMapOptions();
    return applyAttributes(options, context, typedArray);
  }

  static InvMapOptions applyAttributes(@NonNull final InvMapOptions options,
                                       @NonNull Context context,
                                       @Nullable TypedArray attributes) {
    // Density turns dp into pixels below; at density 2.0 the compass margin is 8 px, the logo
    // margin 12 px and the first attribution margin 184 px.
    final float pxlDensity = context.getResources().getDisplayMetrics().density;
    // The try/finally recycles the TypedArray even when reading an attribute throws; in that case
    // the exception propagates and the options are never returned.
    try {
      // Camera
      options.camera(new CameraAttributes(attributes).build());

      // Map Style
      options.setMapStyle(null);


      // Gestures
      options.zoomGesturesEnabled(attributes.getBoolean(R.styleable.InvMapView_inv_uiZoomGestures, true));
      // Scroll, rotate and tilt gestures are read from XML with true as the fallback, like zoom
      // gestures just above.
      options.scrollGesturesEnabled(attributes.getBoolean(R.styleable.InvMapView_inv_uiScrollGestures, true));
      options.rotateGesturesEnabled(attributes.getBoolean(R.styleable.InvMapView_inv_uiRotateGestures, true));
      options.tiltGesturesEnabled(attributes.getBoolean(R.styleable.InvMapView_inv_uiTiltGestures, true));
      // Fling, double-tap zoom and pinch zoom are enabled unconditionally; this method reads no
      // attribute for them.
      options.setFlingGesturesEnabled(true);
      options.setDoubleTapZoomEnabled(true);
      options.setPinchZoomEnabled(true);


      // limit camera changes
      options.setMaxZoom(attributes.getFloat(R.styleable.InvMapView_inv_cameraZoomMax
          , 20));
      // Zoom limits are read as floats with fallbacks 20 and 1; the setters store them as given,
      // with no clamping and no comparison of min against max.
      options.setMinZoom(attributes.getFloat(R.styleable.InvMapView_inv_cameraZoomMin
          , 1));
      // Tilt limits fall back to 60 and 0, stored unchanged in the same way as the zoom limits.
      options.setMaxTilt(attributes.getFloat(R.styleable.InvMapView_inv_cameraPitchMax
          , 60));
      options.setMinTilt(attributes.getFloat(R.styleable.InvMapView_inv_cameraPitchMin, 0));


      // location button
      options.locationButtonVisible(attributes.getBoolean(R.styleable.InvMapView_inv_uiLocationVisible, false));

      // compass related attrs
      options.compassVisible(attributes.getBoolean(R.styleable.InvMapView_inv_uiCompassVisible, true));
      // Compass placement is fixed to the top end corner regardless of XML.
      options.setCompassGravity(Gravity.END | Gravity.TOP);
      // The cast truncates: at density 2.625, 4 dp is 10.5, which becomes 10 px; the logo's 6 dp
      // (15.75) becomes 15 and the attribution's 92 dp (241.5) becomes 241.
      final int marginInPixels = (int) (4 * pxlDensity);
      options.setCompassMargins(new int[]{marginInPixels, marginInPixels, marginInPixels, marginInPixels});
      options.setMapLocked(false);
      // Loads the compass drawable from library resources with no theme, so theme attributes
      // inside the drawable are not resolved.
      Drawable compassDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.inv_map_ui_compass, null);
      options.setCompassImage(compassDrawable);

      // zoom control
      options.zoomControlVisible(attributes.getBoolean(R.styleable.InvMapView_inv_uiZoomControlVisible, false));

      // logo
      options.setLogoGravity(Gravity.START | Gravity.BOTTOM);
      // Logo margins use 6 dp on all four sides, truncated to whole pixels like the compass
      // margin.
      final int logoMarginInPixels = (int) (6 * pxlDensity);
      options.setLogoMargins(new int[]{logoMarginInPixels, logoMarginInPixels, logoMarginInPixels, logoMarginInPixels});

      // Attribution
      options.setAttributionColor(Color.WHITE);
      options.setAttributionVisible(true);
      options.setAttributionGravity(Gravity.START | Gravity.BOTTOM);
      // Only the first attribution margin uses its own 92 dp value; the other three reuse the 4 dp
      // compass margin already computed above.
      options.setAttributionMargins(new int[]{(int) (92 * pxlDensity), marginInPixels, marginInPixels, marginInPixels});

      // The scale bar's visibility comes from XML, defaulting to visible.
      options.scaleBarVisible(attributes.getBoolean(R.styleable.InvMapView_inv_uiScaleBarVisible, true));

      // Texture rendering mode comes from XML, defaulting to false; the next few settings are
      // fixed values.
      options.textureViewMode(attributes.getBoolean(R.styleable.InvMapView_inv_renderTextureMode, false));
      options.setCenterLocked(false);
      options.setLegacyFlag(true);
      options.setMaxRenderLayers(4);
      options.setDebugEnabled(false);
      // Set on the field directly because no setter exists; with this false, getFontFamily returns
      // null even though a normalized "sans-serif" is stored on the next line.
      options.customFontEnabled = false;
      options.setFontFamily("sans-serif");
      options.setFontSpacing(0);
      options.setFontColor(0xFFF0E9E1);

      options.setLabelsEnabled(true);

      // Logo clicks and focal-point centering are the last values taken from XML.
      options.logoClickEnabled(attributes.getBoolean(R.styleable.InvMapView_inv_uiLogoClickEnabled, true));

      options.focalPointCenter(attributes.getBoolean(R.styleable.InvMapView_inv_uiFocalPointCenter, false));


    } finally {
      // Returns the TypedArray to the framework; it must not be touched afterwards, which is why
      // every read happens inside the try block.
      attributes.recycle();
    }

    return options;
  }

  @NonNull
  InvMapOptions setDoubleTapZoomEnabled(boolean doubleTapZoom) {
    doubleTapZoomEnabled = doubleTapZoom;
    return this;
  }

  @NonNull
  InvMapOptions setFontColor(@ColorInt int fontColor) {
    this.fontColor = fontColor;
    return this;
  }

  @NonNull
  InvMapOptions setPinchZoomEnabled(boolean pinchZoom) {
    pinchZoomEnabled = pinchZoom;
    return this;
  }

  boolean getLabelsEnabled() {
    return labelsEnabled;
  }

  /**
   * Stores the value without checking it against the IntRange hint.
   */
  @NonNull
  InvMapOptions setMaxRenderLayers(@IntRange(from = 0) int maxRenderLayers) {
    this.maxRenderLayers = maxRenderLayers;
    return this;
  }

  @NonNull
  InvMapOptions setCenterLocked(boolean centerLocked) {
    this.centerLocked = centerLocked;
    return this;
  }

  boolean getDebugEnabled() {
    return debugEnabled;
  }

  /**
   * Deprecated, but the flag is still parceled, compared in equals and mixed into hashCode.
   */
  @Deprecated
  @NonNull
  InvMapOptions setLegacyFlag(boolean legacyFlag) {
    this.legacyFlag = legacyFlag;
    return this;
  }

  String getMapStyle() {
    return mapStyle;
  }

  double getMinZoomValue() {
    return minZoom;
  }


  @NonNull
  InvMapOptions setLabelsEnabled(boolean labelsEnabled) {
    this.labelsEnabled = labelsEnabled;
    return this;
  }

  double getMaxZoomValue() {
    return maxZoom;
  }

  /**
   * Returns void, unlike the other setters, so it cannot be chained.
   */
  void setDebugEnabled(boolean debugEnabled) {
    this.debugEnabled = debugEnabled;
  }

  double getMinTiltValue() {
    return minTilt;
  }

  double getMaxTiltValue() {
    return maxTilt;
  }

  int getCompassGravity() {
    return compassGravity;
  }

  /**
   * Returns the stored array itself, so a caller that writes into it changes these options too.
   */
  int[] getCompassMargins() {
    return compassMargins;
  }

  Drawable getCompassImage() {
    return compassImage;
  }

  int getLogoGravity() {
    return logoGravity;
  }

  int[] getLogoMargins() {
    return logoMargins;
  }

  boolean getFlingGesturesEnabled() {
    return flingGesturesEnabled;
  }

  boolean getDoubleTapZoomEnabled() {
    return doubleTapZoomEnabled;
  }

  boolean getPinchZoomEnabled() {
    return pinchZoomEnabled;
  }

  boolean getAttributionVisible() {
    return attributionVisible;
  }

  int getAttributionGravity() {
    return attributionGravity;
  }

  int[] getAttributionMargins() {
    return attributionMargins;
  }

  /**
   * Returns the stored family only while customFontEnabled is true; options built by
   * applyAttributes therefore return null here.
   */
  @Nullable
  String getFontFamily() {
    return customFontEnabled ? fontFamily : null;
  }


  @ColorInt
  int getAttributionColor() {
    return attributionColor;
  }

  float getFontSpacing() {
    return fontSpacing;
  }

  boolean getIndoorEnabled() {
    return indoorEnabled;
  }

  @NonNull
  InvMapOptions setMinZoom(double minZoom) {
    this.minZoom = minZoom;
    return this;
  }

  boolean getCenterLocked() {
    return centerLocked;
  }

  /**
   * The public builder methods carry Keep so code shrinking does not strip them.
   */
  @Keep
  @NonNull
  public InvMapOptions camera(@Nullable CameraPosition camera) {
    this.camera = camera;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions compassVisible(boolean compassEnabled) {
    this.compassVisible = compassEnabled;
    return this;
  }

  @NonNull
  InvMapOptions setFontSpacing(float fontSpacing) {
    this.fontSpacing = fontSpacing;
    return this;
  }

  @ColorInt
  int getFontColor() {
    return fontColor;
  }

  /**
   * Returns 0 because nothing written to the Parcel is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @NonNull
  InvMapOptions setCompassGravity(int compassGravity) {
    this.compassGravity = compassGravity;
    return this;
  }

  /**
   * Compares field by field and stops at the first difference; margin arrays and font fallbacks
   * are compared by content through Arrays.equals, while the camera and compass image use their
   * own equals.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    InvMapOptions options = (InvMapOptions) o;
    if (indoorEnabled != options.indoorEnabled) {
      return false;
    }
    if (locationButtonVisible != options.locationButtonVisible) {
      return false;
    }
    if (compassVisible != options.compassVisible) {
      return false;
    }
    if (mapLocked != options.mapLocked) {
      return false;
    }
    if (compassImage != null ? !compassImage.equals(options.compassImage) : options.compassImage != null) {
      return false;
    }
    if (compassGravity != options.compassGravity) {
      return false;
    }
    if (zoomControlVisible != options.zoomControlVisible) {
      return false;
    }
    if (logoGravity != options.logoGravity) {
      return false;
    }
    if (attributionColor != options.attributionColor) {
      return false;
    }
    if (attributionVisible != options.attributionVisible) {
      return false;
    }
    if (attributionGravity != options.attributionGravity) {
      return false;
    }
    if (scaleBarVisible != options.scaleBarVisible) {
      return false;
    }
    // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches the
    // doubleToLongBits values hashCode uses.
    if (Double.compare(options.minZoom, minZoom) != 0) {
      return false;
    }
    if (Double.compare(options.maxZoom, maxZoom) != 0) {
      return false;
    }
    if (Double.compare(options.minTilt, minTilt) != 0) {
      return false;
    }
    if (Double.compare(options.maxTilt, maxTilt) != 0) {
      return false;
    }
    if (rotateGesturesEnabled != options.rotateGesturesEnabled) {
      return false;
    }
    if (scrollGesturesEnabled != options.scrollGesturesEnabled) {
      return false;
    }
    if (flingGesturesEnabled != options.flingGesturesEnabled) {
      return false;
    }
    if (tiltGesturesEnabled != options.tiltGesturesEnabled) {
      return false;
    }
    if (zoomGesturesEnabled != options.zoomGesturesEnabled) {
      return false;
    }
    if (doubleTapZoomEnabled != options.doubleTapZoomEnabled) {
      return false;
    }
    if (pinchZoomEnabled != options.pinchZoomEnabled) {
      return false;
    }
    if (camera != null ? !camera.equals(options.camera) : options.camera != null) {
      return false;
    }
    if (!Arrays.equals(compassMargins, options.compassMargins)) {
      return false;
    }
    if (!Arrays.equals(logoMargins, options.logoMargins)) {
      return false;
    }
    if (!Arrays.equals(attributionMargins, options.attributionMargins)) {
      return false;
    }
    if (mapStyle != null ? !mapStyle.equals(options.mapStyle) : options.mapStyle != null) {
      return false;
    }
    if (legacyFlag != options.legacyFlag) {
      return false;
    }
    if (maxRenderLayers != options.maxRenderLayers) {
      return false;
    }
    if (debugEnabled != options.debugEnabled) {
      return false;
    }
    if (customFontEnabled != options.customFontEnabled) {
      return false;
    }
    if (textureViewMode != options.textureViewMode) {
      return false;
    }
    if (centerLocked != options.centerLocked) {
      return false;
    }
    // Float.compare applies the same NaN and signed-zero rules to the spacing.
    if (Float.compare(options.fontSpacing, fontSpacing) != 0) {
      return false;
    }
    if (labelsEnabled != options.labelsEnabled) {
      return false;
    }
    if (logoClickEnabled != options.logoClickEnabled) {
      return false;
    }
    if (focalPointCenter != options.focalPointCenter) {
      return false;
    }
    if (fontFamily != null ? !fontFamily.equals(options.fontFamily) : options.fontFamily != null) {
      return false;
    }
    // Two null fallback arrays compare equal; a null array never equals a non-null one.
    return Arrays.equals(fontFallbacks, options.fontFallbacks);
  }


  @Keep
  @NonNull
  public InvMapOptions focalPointCenter(boolean focalPointCenter) {
    this.focalPointCenter = focalPointCenter;
    return this;
  }

  @Keep
  @Nullable
  public CameraPosition getCamera() {
    return camera;
  }

  @Keep
  public boolean getCompassVisible() {
    return compassVisible;
  }

  @Keep
  public boolean getFocalPointCenter() {
    return focalPointCenter;
  }

  @Keep
  public boolean getLocationButtonVisible() {
    return locationButtonVisible;
  }

  @Keep
  public boolean getLogoClickEnabled() {
    return logoClickEnabled;
  }

  /**
   * The public, kept tilt and zoom getters forward to the package-private ...Value getters, so
   * both paths return the same field.
   */
  @Keep
  public double getMaxTilt() {
    return getMaxTiltValue();
  }

  @Keep
  public double getMaxZoom() {
    return getMaxZoomValue();
  }

  @Keep
  public double getMinTilt() {
    return getMinTiltValue();
  }

  @Keep
  public double getMinZoom() {
    return getMinZoomValue();
  }

  @Keep
  public boolean getRotateGesturesEnabled() {
    return rotateGesturesEnabled;
  }

  @Keep
  public boolean getScaleBarVisible() {
    return scaleBarVisible;
  }

  @Keep
  public boolean getScrollGesturesEnabled() {
    return scrollGesturesEnabled;
  }

  @Keep
  public boolean getTextureViewMode() {
    return textureViewMode;
  }

  @Keep
  public boolean getTiltGesturesEnabled() {
    return tiltGesturesEnabled;
  }

  @Keep
  public boolean getZoomControlVisible() {
    return zoomControlVisible;
  }

  @Keep
  public boolean getZoomGesturesEnabled() {
    return zoomGesturesEnabled;
  }


  /**
   * Accepts null; writeToParcel then writes a null entry, which the Parcel constructor reads back
   * as no image.
   */
  @NonNull
  InvMapOptions setCompassImage(Drawable compassImage) {
    this.compassImage = compassImage;
    return this;
  }

  /**
   * Folds the same fields that equals compares, each step as 31 * result + fieldHash, so options
   * that compare equal hash alike.
   */
  @Override
  public int hashCode() {
    int result = camera != null ? camera.hashCode() : 0;
    result = 31 * result + (indoorEnabled ? 1 : 0);
    result = 31 * result + (locationButtonVisible ? 1 : 0);
    result = 31 * result + (compassVisible ? 1 : 0);
    // The lock flag adds 0 when locked and 1 otherwise; any fixed mapping works as long as equal
    // flags map to equal values.
    result = 31 * result + (mapLocked ? 0 : 1);
    result = 31 * result + compassGravity;
    result = 31 * result + (compassImage != null ? compassImage.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(compassMargins);
    result = 31 * result + (zoomControlVisible ? 1 : 0);
    result = 31 * result + logoGravity;
    result = 31 * result + Arrays.hashCode(logoMargins);
    result = 31 * result + attributionColor;
    result = 31 * result + (attributionVisible ? 1 : 0);
    result = 31 * result + attributionGravity;
    result = 31 * result + Arrays.hashCode(attributionMargins);
    result = 31 * result + (scaleBarVisible ? 1 : 0);

    long temp;
    // Each double is folded to an int by XOR-ing its high and low 32 bits; for 20.0 the bits are
    // 0x4034000000000000, which fold to 0x40340000.
    temp = Double.doubleToLongBits(minZoom);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(maxZoom);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(minTilt);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(maxTilt);
    result = 31 * result + (int) (temp ^ (temp >>> 32));

    result = 31 * result + (rotateGesturesEnabled ? 1 : 0);
    result = 31 * result + (scrollGesturesEnabled ? 1 : 0);
    result = 31 * result + (flingGesturesEnabled ? 1 : 0);
    result = 31 * result + (tiltGesturesEnabled ? 1 : 0);
    result = 31 * result + (zoomGesturesEnabled ? 1 : 0);
    result = 31 * result + (doubleTapZoomEnabled ? 1 : 0);
    result = 31 * result + (pinchZoomEnabled ? 1 : 0);
    result = 31 * result + (mapStyle != null ? mapStyle.hashCode() : 0);
    result = 31 * result + (textureViewMode ? 1 : 0);
    result = 31 * result + (centerLocked ? 1 : 0);
    result = 31 * result + (legacyFlag ? 1 : 0);
    result = 31 * result + maxRenderLayers;
    result = 31 * result + (debugEnabled ? 1 : 0);
    result = 31 * result + (customFontEnabled ? 1 : 0);
    result = 31 * result + (fontFamily != null ? fontFamily.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(fontFallbacks);
    // Spacing is truncated to an int, so 0.2 and 0.9 both add 0; equal floats still give equal
    // ints, which keeps the hash consistent with equals.
    result = 31 * result + (int) fontSpacing;
    result = 31 * result + (labelsEnabled ? 1 : 0);
    result = 31 * result + (logoClickEnabled ? 1 : 0);
    result = 31 * result + (focalPointCenter ? 1 : 0);
    return result;
  }

  /**
   * Stores the family after passing it through FontUtils.normalize rather than the raw string.
   */
  @NonNull
  InvMapOptions setFontFamily(String fontFamily) {
    this.fontFamily = FontUtils.normalize(fontFamily);
    return this;
  }

  @NonNull
  InvMapOptions setMapLocked(boolean mapLocked) {
    this.mapLocked = mapLocked;
    return this;
  }

  @NonNull
  InvMapOptions setCompassMargins(int[] compassMargins) {
    // Keeps the caller's array without copying it, so later writes to that array change these
    // options.
    this.compassMargins = compassMargins;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions locationButtonVisible(boolean locationButtonVisible) {
    this.locationButtonVisible = locationButtonVisible;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions logoClickEnabled(boolean logoClickEnabled) {
    this.logoClickEnabled = logoClickEnabled;
    return this;
  }

  boolean getMapLocked() {
    return mapLocked;
  }

  /**
   * The public tilt and zoom builders forward to the package-private setters; their FloatRange
   * bounds are lint hints, not runtime checks.
   */
  @Keep
  @NonNull
  public InvMapOptions maxTilt(@FloatRange(from = 0, to = 60) double maxTilt) {
    return setMaxTilt(maxTilt);
  }

  @Keep
  @NonNull
  public InvMapOptions maxZoom(@FloatRange(from = 1, to = 20) double maxZoom) {
    return setMaxZoom(maxZoom);
  }

  @Keep
  @NonNull
  public InvMapOptions minTilt(@FloatRange(from = 0, to = 60) double minTilt) {
    return setMinTilt(minTilt);
  }

  @Keep
  @NonNull
  public InvMapOptions minZoom(@FloatRange(from = 1f, to = 20) double minZoom) {
    return setMinZoom(minZoom);
  }

  CameraPosition getCameraPosition() {
    return camera;
  }

  @NonNull
  InvMapOptions setMaxZoom(double maxZoom) {
    this.maxZoom = maxZoom;
    return this;
  }

  @NonNull
  InvMapOptions setLogoGravity(int gravity) {
    this.logoGravity = gravity;
    return this;
  }

  @NonNull
  InvMapOptions setAttributionVisible(boolean attributionVisible) {
    this.attributionVisible = attributionVisible;
    return this;
  }

  @NonNull
  InvMapOptions setLogoMargins(int[] logoMargins) {
    this.logoMargins = logoMargins;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions rotateGesturesEnabled(boolean rotateGesturesEnabled) {
    this.rotateGesturesEnabled = rotateGesturesEnabled;
    return this;
  }

  @NonNull
  InvMapOptions setMinTilt(double minTilt) {
    this.minTilt = minTilt;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions scaleBarVisible(boolean scaleBarVisible) {
    this.scaleBarVisible = scaleBarVisible;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions scrollGesturesEnabled(boolean scrollGesturesEnabled) {
    this.scrollGesturesEnabled = scrollGesturesEnabled;
    return this;
  }

  @NonNull
  InvMapOptions setAttributionGravity(int gravity) {
    this.attributionGravity = gravity;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions textureViewMode(boolean textureMode) {
    this.textureViewMode = textureMode;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions tiltGesturesEnabled(boolean tiltGesturesEnabled) {
    this.tiltGesturesEnabled = tiltGesturesEnabled;
    return this;
  }

  @NonNull
  InvMapOptions setFlingGesturesEnabled(boolean flingGesturesEnabled) {
    this.flingGesturesEnabled = flingGesturesEnabled;
    return this;
  }

  @NonNull
  InvMapOptions setAttributionMargins(int[] attributionMargins) {
    this.attributionMargins = attributionMargins;
    return this;
  }

  @Deprecated
  boolean getLegacyFlag() {
    return legacyFlag;
  }

  /**
   * Writes every parceled field in the fixed order the Parcel constructor reads them; the two
   * methods have to change together.
   */
  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    parcel.writeParcelable(camera, flags);
    parcel.writeByte((byte) (indoorEnabled ? 1 : 0));
    parcel.writeByte((byte) (locationButtonVisible ? 1 : 0));
    parcel.writeByte((byte) (compassVisible ? 1 : 0));
    parcel.writeInt(compassGravity);
    parcel.writeIntArray(compassMargins);
    // Encodes the lock flag inverted (0 for true) to match the constructor's readByte() == 0
    // check.
    parcel.writeByte((byte) (mapLocked ? 0 : 1));
    // The compass image goes through DrawableConverter, and the reading side expects a Bitmap;
    // with no image, null is written.
    Parcelable parcelable = null;
    if (compassImage != null) {
      parcelable = DrawableConverter.convert(compassImage);
    }
    parcel.writeParcelable(parcelable, flags);
    parcel.writeByte((byte) (zoomControlVisible ? 1 : 0));
    parcel.writeInt(logoGravity);
    parcel.writeIntArray(logoMargins);
    parcel.writeByte((byte) (attributionVisible ? 1 : 0));
    parcel.writeInt(attributionGravity);
    parcel.writeIntArray(attributionMargins);
    parcel.writeInt(attributionColor);
    parcel.writeByte((byte) (scaleBarVisible ? 1 : 0));
    parcel.writeDouble(minZoom);
    parcel.writeDouble(maxZoom);
    parcel.writeDouble(minTilt);
    parcel.writeDouble(maxTilt);
    parcel.writeByte((byte) (rotateGesturesEnabled ? 1 : 0));
    parcel.writeByte((byte) (scrollGesturesEnabled ? 1 : 0));
    parcel.writeByte((byte) (flingGesturesEnabled ? 1 : 0));
    parcel.writeByte((byte) (tiltGesturesEnabled ? 1 : 0));
    parcel.writeByte((byte) (zoomGesturesEnabled ? 1 : 0));
    parcel.writeByte((byte) (doubleTapZoomEnabled ? 1 : 0));
    parcel.writeByte((byte) (pinchZoomEnabled ? 1 : 0));
    parcel.writeString(mapStyle);
    parcel.writeByte((byte) (textureViewMode ? 1 : 0));
    parcel.writeByte((byte) (centerLocked ? 1 : 0));
    parcel.writeByte((byte) (legacyFlag ? 1 : 0));
    parcel.writeInt(maxRenderLayers);
    parcel.writeByte((byte) (debugEnabled ? 1 : 0));
    parcel.writeByte((byte) (customFontEnabled ? 1 : 0));
    parcel.writeString(fontFamily);
    // A null fallback array is written as null and read back as null by createStringArray.
    parcel.writeStringArray(fontFallbacks);
    parcel.writeFloat(fontSpacing);
    parcel.writeInt(fontColor);
    parcel.writeByte((byte) (labelsEnabled ? 1 : 0));
    parcel.writeByte((byte) (logoClickEnabled ? 1 : 0));
    parcel.writeByte((byte) (focalPointCenter ? 1 : 0));
  }

  @IntRange(from = 0)
  int getMaxRenderLayers() {
    return maxRenderLayers;
  }

  @NonNull
  InvMapOptions setMaxTilt(double maxTilt) {
    this.maxTilt = maxTilt;
    return this;
  }

  @NonNull
  InvMapOptions setAttributionColor(@ColorInt int attributionColor) {
    this.attributionColor = attributionColor;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions zoomControlVisible(boolean zoomControlVisible) {
    this.zoomControlVisible = zoomControlVisible;
    return this;
  }

  @Keep
  @NonNull
  public InvMapOptions zoomGesturesEnabled(boolean zoomGesturesEnabled) {
    this.zoomGesturesEnabled = zoomGesturesEnabled;
    return this;
  }

  /**
   * Parcelable requires this static CREATOR; createFromParcel delegates to the private Parcel
   * constructor, and newArray supplies typed arrays for batch unparceling.
   */
  public static final Creator<InvMapOptions> CREATOR = new Creator<InvMapOptions>() {
    @NonNull
    @Override
    public InvMapOptions createFromParcel(@NonNull Parcel in) {
      return new InvMapOptions(in);
    }

    @Override
    public InvMapOptions[] newArray(int size) {
      return new InvMapOptions[size];
    }
  };
}
