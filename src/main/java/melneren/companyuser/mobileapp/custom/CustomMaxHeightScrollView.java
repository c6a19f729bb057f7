/*
 * Acts as a ScrollView that caps its measured height at an optional maximum read from its XML
 * attributes; with no maximum it measures like a plain ScrollView.
 */
package melneren.companyuser.mobileapp.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import melneren.companyuser.mobileapp.R;

public class CustomMaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public CustomMaxHeightScrollView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomMaxHeightScrollView);

        try {
            // Index 0 is the first attribute of the CustomMaxHeightScrollView styleable; a missing
            // value gives 0, which disables the cap.
            maxHeight = arr.getDimensionPixelSize(0, 0);
        } finally {
            arr.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maxHeight replaces the parent's height spec with AT_MOST. For example, 300px
        // lets the view be at most 300px tall whatever the parent allows, and the content beyond
        // that scrolls.
        int maxSpec = maxHeight <= 0 ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, maxSpec);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }
}
