// Stands in for the bundled map SDK's InvShapeOptions (missing from src/main/java/com/talrevia/mapsdk): the settings every shape
// has, which InvMarkerOptions extends with a marker's.
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Nullable;

public interface InvShapeOptions {

    @Nullable
    Object getTag();

    void setTag(@Nullable Object tag);

    int getZIndex();

    void setZIndex(int zIndex);

    int getGlobalZIndex();

    void setGlobalZIndex(int globalZIndex);

    float getVisibleMinZoom();

    void setVisibleMinZoom(float visibleMinZoom);

    float getVisibleMaxZoom();

    void setVisibleMaxZoom(float visibleMaxZoom);
}
