package com.talrevia.mapsdk.style.shapes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talrevia.mapsdk.R;

/**
 * Generic text adapter making use of a ViewGroup containing a TextView.
 * <p>
 * Can be used to instantiate text lines using a {@code CharSequence}.
 * </p>
 */
@Keep
public abstract class InvInfoWindowTextAdapter extends InvInfoWindowViewAdapter {

    @NonNull
    private final TextView textView;
    @NonNull
    private final ViewGroup viewGroup;

    /**
     * Constructor with context param required for adapter initialization.
     *
     * @param context the view context
     */
    public InvInfoWindowTextAdapter(@NonNull Context context) {
        // One view tree per adapter instance, shared by every window using it. getView rewrites
        // its text on each call, so the view reflects only the latest caller.
        this.viewGroup = new LinearLayout(context);
        this.textView = new TextView(context);
        this.textView.setTextColor(Color.BLACK);
        // Uses the same background resource as the default info window image.
        this.textView.setBackgroundResource(R.drawable.inv_default_info_window_background);
        this.viewGroup.addView(textView);
    }

    /**
     * Subclasses need to implement this method to provide the String to be rendered.
     *
     * @param caller a {@code InvInfoWindow} which will be displayed
     * @return the text which will be displayed for the specified {@code InvInfoWindow}
     */
    @NonNull
    public abstract CharSequence getText(@NonNull InvInfoWindow caller);

    @NonNull
    @Override
    public View getView(@NonNull InvInfoWindow caller) {
        textView.setText(getText(caller));
        return viewGroup;
    }
}
