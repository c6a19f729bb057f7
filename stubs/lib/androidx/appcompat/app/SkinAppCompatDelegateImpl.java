// Stands in for skin-support-appcompat's SkinAppCompatDelegateImpl (skin.support:skin-support-appcompat),
// which no registry here serves: the activity's AppCompat delegate, one per activity, that also
// applies the skin of SkinCompatManager to the views it inflates. A view's background and text
// colour that come from resource <name> are taken from <name>_<skin> where the app has that
// resource (e.g. md_def_900 / md_def_900_night), now and again at every skin change.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl implements SkinCompatManager.SkinObserver {
    private static final Map<Activity, SkinAppCompatDelegateImpl> sDelegates = new WeakHashMap<>();
    // android.R.attr.textColor < android.R.attr.background, the order obtainStyledAttributes needs
    private static final int[] SKIN_ATTRS = {android.R.attr.textColor, android.R.attr.background};

    private final Activity mActivity;
    private final List<SkinView> mSkinViews = new ArrayList<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        SkinAppCompatDelegateImpl delegate = sDelegates.get(activity);
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            sDelegates.put(activity, delegate);
        }
        return delegate;
    }

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinCompatManager.getInstance().addObserver(mActivity, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sDelegates.remove(mActivity);
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, SKIN_ATTRS);
        int textColor = a.getResourceId(0, 0);
        int background = a.getResourceId(1, 0);
        a.recycle();
        if (textColor == 0 && background == 0) {
            return view;
        }
        // AppCompat builds only its own widgets; a skinned view of another kind is built here.
        if (view == null) {
            view = createOtherView(parent, name, context, attrs);
        }
        if (view != null) {
            SkinView skinView = new SkinView(view, textColor, background);
            mSkinViews.add(skinView);
            if (!SkinCompatManager.getInstance().getCurSkinName().isEmpty()) {
                skinView.apply(SkinCompatManager.getInstance().getCurSkinName());
            }
        }
        return view;
    }

    @Override
    public void updateSkin() {
        String skinName = SkinCompatManager.getInstance().getCurSkinName();
        for (Iterator<SkinView> it = mSkinViews.iterator(); it.hasNext(); ) {
            if (!it.next().apply(skinName)) it.remove();
        }
    }

    private View createOtherView(View parent, String name, Context context, AttributeSet attrs) {
        // Fragment tags go to the activity first, as the inflater itself would do.
        View view = mActivity.onCreateView(parent, name, context, attrs);
        if (view != null) {
            return view;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String prefix : name.indexOf('.') < 0 ? new String[]{"android.widget.", "android.view.", "android.webkit."} : new String[]{null}) {
            try {
                return inflater.createView(context, name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return null;
    }

    private static int skinResId(Resources res, int resId, String skinName) {
        if (skinName.isEmpty()) {
            return resId;
        }
        int skinId = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skinName,
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        return skinId != 0 ? skinId : resId;
    }

    private static final class SkinView {
        final WeakReference<View> view;
        final int textColor;
        final int background;

        SkinView(View view, int textColor, int background) {
            this.view = new WeakReference<>(view);
            this.textColor = textColor;
            this.background = background;
        }

        /** False once the view is gone. */
        boolean apply(String skinName) {
            View v = view.get();
            if (v == null) {
                return false;
            }
            Resources res = v.getResources();
            if (textColor != 0 && v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColorStateList(v.getContext(), skinResId(res, textColor, skinName)));
            }
            if (background != 0) {
                v.setBackgroundResource(skinResId(res, background, skinName));
            }
            return true;
        }
    }
}
