/*
 * Names one image source (drawable resource, bitmap, a bitmap drawn from a view, file or asset
 * path) and turns it into a Bitmap on each getBitmap call. Equality and hashing use only the id.
 * Resource images get "r" plus the resource id, so two images of the same resource are equal.
 * Every other constructor takes a fresh counter value, so each such image equals no other.
 */
package com.talrevia.mapsdk.style.shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.utils.DrawableConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class InvImage {

    /**
     * Shared by all instances; getAndIncrement is atomic, so concurrent constructions never get
     * the same number.
     */
    private static final AtomicInteger idCounter = new AtomicInteger();

    @NonNull
    @Keep
    private final String id;

    @DrawableRes
    private Integer drawableRes = null;

    @Nullable
    private File file = null;

    @Nullable
    private Bitmap bitmap = null;

    @Nullable
    private String assetPath = null;

    private InvImage() {
        // For a plain InvImage the first two non-resource images are named "InvImage0" and
        // "InvImage1".
        this.id = getClass().getSimpleName() + idCounter.getAndIncrement();
    }

    @Keep
    public InvImage(@DrawableRes int drawableRes) {
        // Does not chain to this(), so no counter value is used; two images of resource 42 both
        // get "r42".
        this.id = "r" + drawableRes;
        this.drawableRes = drawableRes;
    }

    @Keep
    public InvImage(@NonNull Bitmap bitmap) {
        this();
        this.bitmap = bitmap;
    }

    @Keep
    public InvImage(@NonNull View view) {
        this();
        // The view is drawn once here; later changes to the view do not reach this image.
        this.bitmap = DrawableConverter.viewToBitmap(view);
    }

    @Keep
    public InvImage(@NonNull File file) {
        this();
        this.file = file;
    }

    @Keep
    public InvImage(@NonNull String assetPath) {
        this();
        this.assetPath = assetPath;
    }

    @Keep
    @Nullable
    public Bitmap getBitmap(@NonNull Context context)
            throws IOException {
        if (drawableRes != null) {
            return DrawableConverter.drawableToBitmap(DrawableConverter.loadDrawable(context, drawableRes));
        }

        if (file != null) {
            // The file is reopened and decoded on every call; a missing file throws from
            // FileInputStream, and the stream is closed either way.
            try (InputStream inputStream = new FileInputStream(file)) {
                return decodeStream(inputStream);
            }
        }

        if (bitmap != null) {
            return bitmap;
        }

        if (assetPath != null) {
            try (InputStream inputStream = context.getAssets().open(assetPath)) {
                return decodeStream(inputStream);
            }
        }

        return null;
    }

    private Bitmap decodeStream(InputStream inputStream){
        return BitmapFactory.decodeStream(inputStream);
    }

    @Keep
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        InvImage that = (InvImage) o;

        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
