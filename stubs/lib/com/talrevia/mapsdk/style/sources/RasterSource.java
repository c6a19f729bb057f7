// Stands in for the bundled map SDK's RasterSource (missing from src/main/java/com/talrevia/mapsdk): a source of raster tiles.
package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Nullable;

public class RasterSource extends Source {

    public RasterSource(@Nullable String url) {
        super(url);
    }
}
