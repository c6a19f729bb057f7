// Stands in for the bundled map SDK's VectorSource (missing from src/main/java/com/talrevia/mapsdk): a source of vector tiles.
package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Nullable;

public class VectorSource extends Source {

    public VectorSource(@Nullable String url) {
        super(url);
    }
}
