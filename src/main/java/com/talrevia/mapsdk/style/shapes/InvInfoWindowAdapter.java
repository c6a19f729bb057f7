package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Adapter for generating {@code InvImage}s based on {@code InvInfoWindow}.
 */
@Keep
public abstract class InvInfoWindowAdapter {

    /**
     * Returns an {@code InvImage} which will be used for displaying
     * the information window of {@code caller}.
     *
     * @param caller a {@code InvInfoWindow} which will be displayed
     * @return an {@code InvImage} which will be displayed for the specified {@code caller}
     * @see InvImage
     */
    @NonNull
    public abstract InvImage getImage(@NonNull InvInfoWindow caller);
}
