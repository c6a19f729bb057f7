package com.talrevia.mapsdk.style.clustering;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.talrevia.mapsdk.R;
import com.talrevia.mapsdk.style.shapes.InvImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p> Default implementation of {@link ClusterIconGenerator}.
 *
 * @see ClusterIconGenerator
 */
@Keep
public class DefaultClusterIconGenerator implements ClusterIconGenerator {
    /**
     * Used only to create the throwaway views that render each icon.
     */
    @NonNull
    private Context mContext;

    /**
     * List of boundaries that divide clusters with different icons
     */
    @NonNull
    private ArrayList<Integer> mCriteria =
      new ArrayList<>(Arrays.asList(
        10,
        50,
        100,
        200,
        500
      ));

    /**
     * List of colors for each cluster (used if images aren't specified)
     */
    @NonNull
    private ArrayList<Integer> mBackgroundColors =
      new ArrayList<>(Arrays.asList(
        0xff0099cc,
        0xff669900,
        0xffff8800,
        0xffcc0000,
        0xff9933cc
      ));

    /**
     * List of images for each cluster (used instead of colors if specified)
     */
    @Nullable
    private ArrayList<Drawable> mBackgroundImages;

    /**
     * Cache to store already generated cluster icons, keyed by cluster size
     */
    @NonNull
    private SparseArray<InvImage> mCache =
      new SparseArray<>();

    /**
     * Constructor that is called from one of the {@link #withColors} or {@link #withImages} methods
     *
     * @param context The context.
     */
    @Keep
    DefaultClusterIconGenerator(@NonNull Context context) {
        this.mContext = context;
    }

    /**
     * Sets the sets of background colors and boundaries for them.
     *
     * Size of colors set should meet the following condition: `colors.size == criteria.size`.
     * Criteria must be strictly increasing order.
     *
     * @param colors   The list of colors corresponding to the elements of criteria list.
     * @param criteria The list of boundaries that separate clusters into classes.
     */
    private void setBackgroundColors(@NonNull List<Integer> colors, @NonNull List<Integer> criteria) {
        // Validation runs before either field is assigned, so a rejected call leaves the previous
        // colors and criteria in place.
        checkCriteria(criteria);

        // Copies, so later changes to the caller's lists don't affect icon selection.
        this.mBackgroundColors = new ArrayList<>(colors);
        this.mCriteria = new ArrayList<>(criteria);
    }

    /**
     * Sets the sets of background images and boundaries for them.
     *
     * Size of images set should meet the following condition: `images.size == criteria.size`.
     * Criteria must be strictly increasing order.
     *
     * @param images   The list of images corresponding to the elements of criteria list.
     * @param criteria The list of boundaries that separate clusters into classes.
     */
    private void setBackgroundImages(@NonNull List<? extends Drawable> images, @NonNull List<Integer> criteria) {
        checkCriteria(criteria);

        // Once images are set, getIcon and getBackgroundSize ignore mBackgroundColors, which keeps
        // its default values.
        this.mBackgroundImages = new ArrayList<>(images);
        this.mCriteria = new ArrayList<>(criteria);
    }

    /**
     * Enforces the rules getIndex relies on: at least one boundary, all boundaries positive, and
     * strictly increasing. For example, [10, 50, 50] or [0, 10] throws IllegalArgumentException.
     */
    private void checkCriteria(@NonNull List<Integer> criteria) {
        int backgroundSize = criteria.size();

        if (backgroundSize == 0) {
            throw new IllegalArgumentException("criteria are empty");
        }

        for (int i = 0; i < backgroundSize; ++i) {
            if (criteria.get(i) <= 0) {
                throw new IllegalArgumentException("criteria have non positive values");
            }
        }

        for (int i = 0; i < backgroundSize - 1; ++i) {
            if (criteria.get(i) >= criteria.get(i + 1)) {
                throw new IllegalArgumentException("criteria are not strictly increasing");
            }
        }
    }

    /**
     * Uses the system display density, not the context's, and truncates toward zero. For example,
     * 10dp at density 2.75 gives 27px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Also truncates: 45px at density 2.0 gives 22dp.
     */
    private static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Retrieves the number of background objects.
     *
     * @return The size of background (images or color) list.
     */
    private int getBackgroundSize() {
        // Images take precedence over colors whenever an image list has been set.
        if (mBackgroundImages != null) {
            return mBackgroundImages.size();
        }
        return mBackgroundColors.size();
    }

    @Override
    @NonNull
    public InvImage getIcon(int clusterSize) {
        // The index is recomputed on every call, but the cache below is keyed only by cluster
        // size.
        int ind = getIndex(clusterSize);
        if (mBackgroundImages != null) {
            return getImagedIcon(clusterSize, mBackgroundImages.get(ind));

        }
        return getColoredIcon(clusterSize, ind);
    }

    @NonNull
    private InvImage getColoredIcon(int clusterSize, int ind) {
        // Keyed by cluster size alone. The setters are called only from the factory methods, so
        // the style cannot change afterwards and a given size always maps to the same icon.
        InvImage cached = mCache.get(clusterSize);
        if (cached != null) {
            return cached;
        }

        FrameLayout layout = new FrameLayout(mContext);
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        TextViewCompat.setTextAppearance(textView, R.style.inv_ClusterIcon_TextAppearance);
        layout.addView(textView);

        String str = String.valueOf(clusterSize);
        textView.setText(str);

        // UNSPECIFIED lets the text take its natural size. The diameter below reads that size, and
        // FrameLayout reads it again to centre the text during layout.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec, spec);

        // The diameter is the larger text dimension (at least 20dp), plus a 20dp margin, plus 3dp
        // per class index. For example, 30x18dp text at index 2 gives 30 + 20 + 6 = 56dp, which is
        // 112px at density 2.0.
        int sizeDp = Math.max(20,
          Math.max(pxToDp(textView.getMeasuredWidth()), pxToDp(textView.getMeasuredHeight())));
        int sizePx = dpToPx(sizeDp + 20 + ind * 3);
        int color = mBackgroundColors.get(ind);
        ShapeDrawable backgroundShape = new ShapeDrawable(new OvalShape());
        backgroundShape.getPaint().setColor(color);
        ViewCompat.setBackground(layout, backgroundShape);

        // Zero padding lets the text centre within the full square.
        layout.setPadding(0, 0, 0, 0);
        // The view is never attached to a window, so it must be laid out explicitly at the bitmap
        // size. Without this it stays zero-sized and draws nothing.
        layout.layout(0, 0, sizePx, sizePx);

        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        // Keeps the corners outside the oval transparent.
        bitmap.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);

        InvImage icon = new InvImage(bitmap);
        mCache.put(clusterSize, icon);

        return icon;
    }

    @NonNull
    private InvImage getImagedIcon(int clusterSize, Drawable drawable) {
        InvImage cached = mCache.get(clusterSize);
        if (cached != null) {
            return cached;
        }

        FrameLayout layout = new FrameLayout(mContext);
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        TextViewCompat.setTextAppearance(textView, R.style.inv_ClusterIcon_TextAppearance);
        layout.addView(textView);

        String str = String.valueOf(clusterSize);
        textView.setText(str);

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec, spec);

        // The drawable serves as both the background and the size source. It must report a
        // positive intrinsic width and height, because Bitmap.createBitmap rejects zero or
        // negative dimensions, such as the -1 returned by drawables without an intrinsic size.
        ViewCompat.setBackground(layout, drawable);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Rect rect = new Rect();
        // Applying the drawable's padding, for example a nine-patch content area, keeps the text
        // inside the intended region of the image.
        drawable.getPadding(rect);
        layout.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        layout.layout(0, 0, intrinsicWidth, intrinsicHeight);

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);

        InvImage icon = new InvImage(bitmap);
        mCache.put(clusterSize, icon);

        return icon;
    }

    /**
     * Returns index of icon for specific cluster size.
     *
     * @param clusterSize Size of cluster.
     * @return The integer value that identifies the icon.
     */
    private int getIndex(int clusterSize) {
        // Returns the index of the last boundary not greater than clusterSize. Sizes below the
        // first boundary still get index 0. With the defaults [10, 50, 100, 200, 500]: 5 gives 0,
        // 75 gives 1, 500 gives 4, and 9999 gives 4.
        int backgroundSize = getBackgroundSize();
        int criteriaSize = mCriteria.size();

        int ind = 0;
        // Bounded by both list lengths, so the shorter of the background list and criteria caps
        // the index and neither is indexed out of range.
        while (ind + 1 < backgroundSize && ind + 1 < criteriaSize && mCriteria.get(ind + 1) <= clusterSize) {
            ++ind;
        }

        return ind;
    }

    /* Static */

    /**
     * Creates an instance of {@link DefaultClusterIconGenerator} with specified icons for each cluster.
     *
     * Be aware about the following condition: `images.size == criteria.size`. Criteria must be non-empty,
     * positive and strictly increasing, otherwise it will throw {@link IllegalArgumentException}.
     *
     * @param context  Context which allows to generate TextView with text inside.
     * @param images   The list of images that will be used for clusters.
     * @param criteria The list of ranges for each icon.
     * @return Returns icon generator with specified icons for corresponding cluster size.
     */
    @Keep
    public static DefaultClusterIconGenerator withImages(
      @NonNull Context context,
      @NonNull List<? extends Drawable> images,
      @NonNull List<Integer> criteria
    ) {
        // The setter validates the criteria, so invalid input throws here before any generator is
        // returned.
        DefaultClusterIconGenerator iconGenerator = new DefaultClusterIconGenerator(context);
        iconGenerator.setBackgroundImages(images, criteria);

        return iconGenerator;
    }

    /**
     * Creates an instance of {@link DefaultClusterIconGenerator} with specified colors for each cluster.
     *
     * Be aware about the following condition: `colors.size == criteria.size`. Criteria must be non-empty,
     * positive and strictly increasing, otherwise it will throw {@link IllegalArgumentException}.
     *
     * @param context  Context which allows to generate TextView with text inside.
     * @param colors   The list of colors that will be used for clusters.
     * @param criteria The list of ranges for each icon.
     * @return Returns icon generator with specified colors for corresponding cluster size.
     */
    @Keep
    public static DefaultClusterIconGenerator withColors(
      @NonNull Context context,
      @NonNull List<Integer> colors,
      @NonNull List<Integer> criteria
    ) {
        DefaultClusterIconGenerator iconGenerator = new DefaultClusterIconGenerator(context);
        iconGenerator.setBackgroundColors(colors, criteria);

        return iconGenerator;
    }

}
