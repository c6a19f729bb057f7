// Stands in for skin-support's SkinCompatManager (skin.support:skin-support), which no registry
// here serves. Only skins built into the app's resources are served (load strategy 1): skin "night"
// means that a resource <name>_night, where the app has one, replaces <name>. The skin name is kept
// in the shared preferences "meta-data" under "skin-name", and SkinAppCompatDelegateImpl applies it.
package skin.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SkinCompatManager {
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** What a skin change is applied to: each activity's delegate. */
    public interface SkinObserver {
        void updateSkin();
    }

    private static SkinCompatManager sInstance;
    private final Set<SkinObserver> mObservers = Collections.newSetFromMap(new WeakHashMap<>());
    private SharedPreferences mPrefs;
    private String mSkinName = "";

    public static synchronized SkinCompatManager getInstance() {
        if (sInstance == null) sInstance = new SkinCompatManager();
        return sInstance;
    }

    /** Called by each activity's delegate; the first one brings back the skin stored last time. */
    public void addObserver(Context context, SkinObserver observer) {
        if (mPrefs == null) {
            mPrefs = context.getApplicationContext().getSharedPreferences("meta-data", Context.MODE_PRIVATE);
            mSkinName = mPrefs.getString("skin-name", "");
        }
        mObservers.add(observer);
    }

    /** "" when the default theme is in use. */
    public String getCurSkinName() {
        return mSkinName;
    }

    /** Loads on a later pass of the main looper, as the caller's listener expects. */
    public void loadSkin(final String skinName, final SkinLoaderListener listener, final int strategy) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (strategy != 1) {
                listener.onFailed("unsupported skin load strategy " + strategy);
            } else if (mPrefs == null) {
                listener.onFailed("no activity has started yet");
            } else {
                setSkin(skinName);
                listener.onSuccess();
            }
        });
    }

    public void restoreDefaultTheme() {
        setSkin("");
    }

    public void notifyUpdateSkin() {
        for (SkinObserver observer : new ArrayList<>(mObservers)) observer.updateSkin();
    }

    private void setSkin(String skinName) {
        mSkinName = skinName == null ? "" : skinName;
        if (mPrefs != null) mPrefs.edit().putString("skin-name", mSkinName).apply();
        notifyUpdateSkin();
    }
}
