/*
 * Holds five ready-made marker images, each an InvImage built once from a drawable resource when
 * the class loads and then shared by every caller; any of them can be passed where a marker takes
 * an InvImage, such as setIconImage of InvMarkerOptions.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talrevia.mapsdk.R;

@Keep
public final class InvMarkerIcons {
                                                                    /**
                                                                     * Private constructor: the class only carries
                                                                     * constants and cannot be instantiated from outside.
                                                                     */
                                                                    private InvMarkerIcons() {
                                                                    }

                                                                    /** RED Marker Image */
                                                                    @NonNull
  public static final InvImage                                      RED             = new InvImage(R.drawable.inv_marker_icon_red);
  /** GREEN Marker Image */
  @NonNull
  public static final InvImage                                      GREEN           = new InvImage(R.drawable.inv_marker_icon_green);
  /** BLUE Marker Image */
  @NonNull
  public static final InvImage                                      BLUE            = new InvImage(R.drawable.inv_marker_icon_blue);

  /** YELLOW Marker Image */
  @NonNull
  public static final InvImage                                      YELLOW          = new InvImage(R.drawable.inv_marker_icon_yellow);

  /** GRAY Marker Image */
  @NonNull
  public static final InvImage                                      GRAY            = new InvImage(R.drawable.inv_marker_icon_gray);

}
