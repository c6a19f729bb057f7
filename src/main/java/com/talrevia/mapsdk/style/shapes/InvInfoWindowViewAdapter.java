package com.talrevia.mapsdk.style.shapes;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Generic adapter making use of generic bitmaps created from Android Views.
 * <p>
 * Extend this if you want to have a {@code InvImage} based on an Android View.
 * </p>
 */
@Keep
public abstract class InvInfoWindowViewAdapter extends InvInfoWindowAdapter {

    /**
     * Subclasses need to implement this method to provide the {@code View} to be rendered.
     *
     * @param caller a {@code InvInfoWindow} which will be displayed
     * @return the {@code View} which will be rendered for the given caller
     */
    @NonNull
    public abstract View getView(@NonNull InvInfoWindow caller);

    @Override
    @NonNull
    public final InvImage getImage(@NonNull InvInfoWindow caller) {
        // Final, so subclasses only supply views. Each call renders a new bitmap under a fresh
        // generated id, so the result never equals an earlier image.
        return new InvImage(getView(caller));
    }
}
