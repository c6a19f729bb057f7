// Stands in for the bundled map SDK's RasterDemSource (missing from src/main/java/com/talrevia/mapsdk): a source of raster elevation tiles.
package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Nullable;

public class RasterDemSource extends Source {

    public RasterDemSource(@Nullable String url) {
        super(url);
    }
}
