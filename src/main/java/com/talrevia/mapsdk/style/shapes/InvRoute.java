/*
 * Draws a route made of links, split into a passed and an unpassed part by a pass ratio between 0
 * and 1. setLinks stores the links and their summed length; splitAtPassRatio then turns the ratio
 * into a distance along the route, rebuilds renderedLinks with passed pieces recolored in the pass
 * colors followed by unpassed pieces, sends that list to native and updates the pass position,
 * angle and distance. updatePassState reports those values to an optional listener only when one
 * of them changes or a report is forced. Widths and the pattern image, margin and scale go
 * straight to native.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.Size;
import androidx.annotation.UiThread;
import androidx.core.util.ObjectsCompat;

import com.talrevia.internal.geometry.LinkGeometry;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvRoute extends InvShape {
  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

  /**
   * One route link: its points, line and stroke colors, a length derived from the points, and a
   * flag splitAtPassRatio sets to mark whether it is drawn as passed. equals and hashCode use only
   * points and colors, never length or the flag.
   */
  public static final class InvRouteLink {
    @Keep
    @NonNull
    private List<LatLng> coords;

    @Keep
    @ColorInt
    private int          lineColor;

    @Keep
    @ColorInt
    private int          strokeColor;

    /**
     * Route distance of coords from LinkGeometry, refreshed on each setCoords and read directly by
     * InvRoute to accumulate distances.
     */
    private              double  length;

    @Keep
    private              boolean isPassedLink;

    @Keep
    public InvRouteLink(@NonNull @Size(min=2) List<LatLng> coords) {
      this(coords, Color.WHITE, Color.BLACK);
    }

    @Keep
    public InvRouteLink(@NonNull @Size(min=2) List<LatLng> coords, int lineColor) {
      this(coords, lineColor, Color.BLACK);
    }

    @Keep
    public InvRouteLink(@NonNull @Size(min=2) List<LatLng> coords, int lineColor, int strokeColor) {
      length = 0.0;
      isPassedLink = false;

      // setCoords fills in length from the points, which are kept by reference, not copied.
      setCoords(coords);
      this.lineColor  = lineColor;
      this.strokeColor = strokeColor;
    }

    @Keep
    @Override
    public int hashCode() {
      // Hash is 31 * (31 * coords.hashCode() + lineColor) + strokeColor; both colors are mutable,
      // so changing either changes the hash.
      int result = coords.hashCode();
      result = 31 * result + lineColor;
      result = 31 * result + strokeColor;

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

      InvRouteLink otherLink = (InvRouteLink) obj;
      if(lineColor != otherLink.lineColor) {
        return false;
      }

      if(strokeColor != otherLink.strokeColor) {
        return false;
      }

      return coords.equals(otherLink.coords);
    }

    @Keep
    public void setCoords(@NonNull List<LatLng> coords) {
      this.coords = coords;

      length = LinkGeometry.getRouteDistance(coords);
    }

    @Keep
    @NonNull
    public List<LatLng> getCoords() {
      return coords;
    }

    @Keep
    public void setLineColor(int lineColor) {
      this.lineColor = lineColor;
    }

    @Keep
    public int getLineColor() {
      return lineColor;
    }

    @Keep
    public void setStrokeColor(int strokeColor) {
      this.strokeColor = strokeColor;
    }

    @Keep
    public int getStrokeColor() {
      return strokeColor;
    }
  }

  @Keep
  public interface OnRouteChangeListener {
    @Keep
    @UiThread
    void onChangePassPosition(LatLng currentPassPosition, double currentPassAngle,
                              double currentPassDistance);
  }

  @Keep
  @NonNull
  private List<InvRouteLink> links;

  /**
   * Stays null until updatePassState records a position, so getPassPosition can return null.
   */
  @Keep
  private LatLng         passPosition;

  @Keep
  private double         passAngle;

  @Keep
  private double         passDistance;

  @Keep
  @Nullable
  private OnRouteChangeListener onRouteChangeListener;

  @Keep
  private double routeDistance;

  /**
   * Kept within 0..1 by setPassRatio and reused by every split, so it survives a setLinks call.
   */
  @Keep
  private double passRatio;

  @Keep
  @ColorInt
  private int passLineColor;

  @Keep
  @ColorInt
  private int passStrokeColor;

  @Nullable
  private InvImage        patternImage;

  /**
   * The list actually sent to native: all passed pieces first, then all unpassed ones, rebuilt in
   * place by splitAtPassRatio.
   */
  @NonNull
  private List<InvRouteLink> renderedLinks;

  @Keep
  public InvRoute() {
    links            = Collections.emptyList();
    renderedLinks    = new ArrayList<>();

    passRatio        = 0.0;
    routeDistance    = 0.0;
    passDistance     = 0.0;
    passAngle        = 0.0;
    passLineColor    = Color.TRANSPARENT;
    passStrokeColor  = Color.TRANSPARENT;
    patternImage     = null;
    initialize();
  }

  @Keep
  public InvRoute(@NonNull List<InvRouteLink> links) {
    this.links            = Collections.emptyList();
    this.renderedLinks    = new ArrayList<>();

    this.passRatio        = 0.0;
    this.routeDistance    = 0.0;
    this.passDistance     = 0.0;
    this.passAngle        = 0.0;
    this.passLineColor    = Color.TRANSPARENT;
    this.passStrokeColor  = Color.TRANSPARENT;
    this.patternImage     = null;
    initialize();
    setLinks(links);
  }

  /**
   * Compares each incoming value with the stored one (doubles by exact !=, positions by a null
   * check and equals), stores any that differ, and calls the listener when something changed or
   * force is true; with force false and identical values there is no callback.
   */
  private void updatePassState(LatLng passPosition, double passAngle, double passDistance, boolean force) {
    boolean changed = false;

    if((this.passPosition == null && passPosition != null) ||
            (this.passPosition != null && !this.passPosition.equals(passPosition))) {
      this.passPosition = passPosition;
      changed = true;
    }

    if(this.passAngle != passAngle) {
      this.passAngle = passAngle;
      changed = true;
    }

    if(this.passDistance != passDistance) {
      this.passDistance = passDistance;
      changed = true;
    }

    if(onRouteChangeListener != null &&
            (changed || force)) {
      onRouteChangeListener.onChangePassPosition(this.passPosition, this.passAngle,
          this.passDistance);
    }
  }

  private void pushLinks(List<InvRouteLink> links) {
    nativeSetLinks(links);
  }

  /**
   * With pushLinks false, or with no links, nothing is recomputed and the current renderedLinks
   * are sent to native again unchanged.
   */
  private void splitAtPassRatio(boolean pushLinks) {
    if(pushLinks && hasLinks()) {
      // Example: link lengths 100, 200, 300 (route 600) and ratio 0.25 give 150. Link 1 spans
      // 0..100, so it is passed whole; link 2 spans 100..300, so it splits 50 into the link; link
      // 3 starts at 300 and stays unpassed. renderedLinks becomes [link 1 passed, first 50 of link
      // 2, rest of link 2, link 3].
      double newPassDistance = routeDistance * passRatio;
      // These start as the first link and 0, which is what the pass lookup below uses when nothing
      // is passed, as with ratio 0.
      InvRouteLink lastLink = links.get(0);
      double currentDistance = 0.0;
      double lastLinkDistance = 0.0;

      ArrayList<InvRouteLink> passedLinks   = new ArrayList<>();
      ArrayList<InvRouteLink> undrivenLinks = new ArrayList<>();

      for(InvRouteLink link : links) {
        // currentDistance only grows, so once it reaches the pass distance every later link is
        // unpassed.
        if(passRatio == 0.0 || newPassDistance <= currentDistance) {
          undrivenLinks.add(link);
        } else {
          double currentOffsetDistance = newPassDistance - currentDistance;
          lastLink = link;

          if(newPassDistance >= (currentDistance + link.length)) {
            lastLinkDistance = link.length;
            // Passed pieces are new objects in the pass colors, so the caller's links keep their
            // own colors.
            passedLinks.add(new InvRouteLink(link.coords, passLineColor, passStrokeColor));
          } else {
            lastLinkDistance = currentOffsetDistance;

            // Requests the link's points over 0..offset for the passed piece and offset..length
            // for the unpassed piece, which keeps the link's own colors.
            List<LatLng> passedCoords = LinkGeometry.getRoadCoordsWithOffset(link.coords,
                    0.0,
                    currentOffsetDistance);
            passedLinks.add(new InvRouteLink(passedCoords, passLineColor, passStrokeColor));

            List<LatLng> undrivenCoords = LinkGeometry.getRoadCoordsWithOffset(link.coords,
                    currentOffsetDistance,
                    link.length);
            undrivenLinks.add(new InvRouteLink(undrivenCoords, link.lineColor, link.strokeColor));
          }
        }

        currentDistance += link.length;
      }

      // two consecutive points around the pass position on the last passed link
      List<LatLng> offsetCoords = LinkGeometry.getSegmentAtOffset(lastLink.coords,
              lastLinkDistance,
              (lastLink.length == lastLinkDistance));
      // A null segment leaves the pass state as it was.
      if(offsetCoords != null) {
        double angle = LinkGeometry.getRouteAngle(offsetCoords.get(0), offsetCoords.get(1));
        // If the last passed link is passed in full, the second of the two points becomes the
        // position, otherwise the first; the angle comes from getRouteAngle taken from the first
        // point to the second. The call is not forced, so the listener hears only real changes.
        updatePassState(lastLink.length == lastLinkDistance ? offsetCoords.get(1) : offsetCoords.get(0),
                angle, newPassDistance, false);
      }

      renderedLinks.clear();

      for(InvRouteLink passedLink : passedLinks) {
        passedLink.isPassedLink = true;
      }
      renderedLinks.addAll(passedLinks);

      // Whole unpassed links are the caller's own objects, so this flag write lands on them.
      for(InvRouteLink unpassedLink : undrivenLinks) {
        unpassedLink.isPassedLink = false;
      }
      renderedLinks.addAll(undrivenLinks);
    }

    pushLinks(renderedLinks);
  }

  private boolean hasLinks() {
    return !links.isEmpty();
  }

  private native void initialize();

  @Override
  protected native void finalize();

  @Keep
  @UiThread
  @NonNull
  public List<InvRouteLink> getLinks() {
    return links;
  }

  @UiThread
  @Keep
  @Nullable
  public InvImage getPatternImage() {
    return patternImage;
  }

  @Keep
  public void setLinks(@NonNull @Size(min=1) List<InvRouteLink> links) {
    GeometryUtil.checkLinks("InvRoute::setLinks", 1, links);

    // Stored by reference; the total is the plain sum of link lengths, e.g. 100 + 200 + 300 = 600.
    this.links = links;

    double distance = 0.0;
    for(InvRouteLink link : links) {
      distance += link.length;
    }

    routeDistance = distance;

    splitAtPassRatio(true);
  }

  @Override
  public void setMap(InaviMap invinaviMap) {
    GeometryUtil.checkLinks("InvRoute::setMap", 1, links);

    super.setMap(invinaviMap);
  }

  @UiThread
  @Keep
  public void setLineWidth(@Px int width) {
    nativeSetLineWidth(width);
    // Only resends the current renderedLinks; the split is not recomputed.
    splitAtPassRatio(false);
  }

  @UiThread
  @Keep
  public void setStrokeWidth(@Px int width) {
    nativeSetStrokeWidth(width);
    splitAtPassRatio(false);
  }

  @Keep
  public void setOnRouteChangeListener(@Nullable OnRouteChangeListener listener) {
    this.onRouteChangeListener = listener;
    if(listener != null) {
      // Forced, so a new listener at once receives the current position, angle and distance even
      // if nothing changed; passing null only clears it.
      updatePassState(this.passPosition, this.passAngle, this.passDistance, true);
    }
  }

  @UiThread
  @Keep
  public void setPassRatio(double passRatio) {
    // Clamped into 0..1, e.g. -0.5 becomes 0 and 1.7 becomes 1, then the route is split again
    // right away.
    if(passRatio < 0.0) {
      passRatio = 0.0;
    }

    this.passRatio = passRatio > 1.0 ? 1.0 : passRatio;
    splitAtPassRatio(true);
  }

  @UiThread
  @Keep
  public void setPatternImage(@Nullable InvImage patternImage) {
    // ObjectsCompat.equals is null-safe, so setting the same image again, or null twice, skips the
    // native call.
    if( !ObjectsCompat.equals(this.patternImage, patternImage) ){
      this.patternImage = patternImage;
      nativeSetPattern(this.patternImage);
    }
  }

  @UiThread
  @Keep
  public void setPatternMargin(@IntRange(from = 0) int patternMargin) {
    nativeSetPatternMargin(patternMargin);
  }

  @UiThread
  @Keep
  public void setPatternScale(@FloatRange(from = 0.0) float patternScale) {
    nativeSetPatternScale(patternScale);
  }

  @UiThread
  @Keep
  public void setPassLineColor(@ColorInt int passLineColor) {
    this.passLineColor = passLineColor;
    // Passed pieces are copies carrying the pass colors, so a new color needs a full resplit.
    splitAtPassRatio(true);
  }

  @UiThread
  @Keep
  public void setPassStrokeColor(@ColorInt int passStrokeColor) {
    this.passStrokeColor = passStrokeColor;
    splitAtPassRatio(true);
  }

  @Keep
  public double getRouteDistance() {
    return routeDistance;
  }

  @UiThread
  @Keep
  @Px
  public int getLineWidth() {
    return (int)nativeGetLineWidth();
  }

  @UiThread
  @Keep
  @Px
  public int getStrokeWidth() {
    return (int)nativeGetStrokeWidth();
  }

  @Keep
  @Nullable
  public OnRouteChangeListener getOnRouteChangeListener() {
    return onRouteChangeListener;
  }

  @UiThread
  @Keep
  public double getPassRatio() {
    return passRatio;
  }

  @UiThread
  @Keep
  @IntRange(from = 0)
  public int getPatternMargin() {
    return nativeGetPatternMargin();
  }

  @UiThread
  @Keep
  @FloatRange(from = 0.0)
  public float getPatternScale() {
    return nativeGetPatternScale();
  }

  @UiThread
  @Keep
  @ColorInt
  public int getPassLineColor() {
    return passLineColor;
  }

  @UiThread
  @Keep
  @ColorInt
  public int getPassStrokeColor() {
    return passStrokeColor;
  }

  @Keep
  public LatLng getPassPosition() {
    return passPosition;
  }

  @Keep
  public double getPassAngle() {
    return passAngle;
  }

  @Keep
  public double getPassDistance() {
    return passDistance;
  }

  @Keep
  private native void nativeSetLinks(List<InvRouteLink> links);

  @UiThread
  @Keep
  private native float nativeGetLineWidth();

  @UiThread
  @Keep
  private native void nativeSetLineWidth(float width);

  @UiThread
  @Keep
  private native float nativeGetStrokeWidth();

  @UiThread
  @Keep
  private native void nativeSetStrokeWidth(float width);

  @UiThread
  @Keep
  private native void nativeSetPattern(@Nullable InvImage patternImage);

  @UiThread
  @Keep
  private native int nativeGetPatternMargin();

  @UiThread
  @Keep
  private native void nativeSetPatternMargin(@IntRange(from = 0) int patternMargin);

  @UiThread
  @Keep
  private native float nativeGetPatternScale();

  @UiThread
  @Keep
  private native void nativeSetPatternScale(@FloatRange(from = 0.0) float patternScale);
}
