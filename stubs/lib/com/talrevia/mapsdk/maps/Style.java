// Stands in for the bundled map SDK's Style (missing from src/main/java/com/talrevia/mapsdk): the map's style, with the images added
// to it by id. The stand-in renderer draws none of it.
package com.talrevia.mapsdk.maps;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class Style {

    public interface OnStyleLoadedListener {
        void onStyleLoaded(@NonNull Style style);
    }

    /**
     * Where the style comes from: a URL, else JSON, else (both null) an empty style.
     */
    public static final class StyleBuilder {
        @Nullable
        private final String url;
        @Nullable
        private final String json;

        StyleBuilder(@Nullable String url, @Nullable String json) {
            this.url = url;
            this.json = json;
        }

        @Nullable
        String getUrl() {
            return url;
        }

        @Nullable
        String getJson() {
            return json;
        }

        @NonNull
        Style build(@NonNull NativeMapView nativeMapView) {
            return new Style();
        }
    }

    private final Map<String, Bitmap> images = new HashMap<>();

    private boolean loaded;

    private Style() {
    }

    boolean isLoaded() {
        return loaded;
    }

    void onFinishedLoading() {
        loaded = true;
    }

    /**
     * Drops the images; the style counts as not loaded again.
     */
    void clear() {
        images.clear();
        loaded = false;
    }

    @Nullable
    Bitmap getImage(@NonNull String id) {
        return images.get(id);
    }

    void addImage(@NonNull String id, @NonNull Bitmap bitmap) {
        images.put(id, bitmap);
    }
}
