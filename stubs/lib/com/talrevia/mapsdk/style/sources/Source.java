// Stands in for the bundled map SDK's Source (missing from src/main/java/com/talrevia/mapsdk): a source of a map style's data, by its URL.
package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Nullable;

public abstract class Source {

    @Nullable
    private final String url;

    protected Source(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
