// Stands in for the bundled map SDK's GeoJsonSource (missing from src/main/java/com/talrevia/mapsdk): a source of GeoJSON data.
package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Nullable;

public class GeoJsonSource extends Source {

    public GeoJsonSource(@Nullable String url) {
        super(url);
    }
}
