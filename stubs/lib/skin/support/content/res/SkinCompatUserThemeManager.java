// Stands in for skin-support's SkinCompatUserThemeManager (skin.support:skin-support). The app sets
// no user theme colours of its own, so applying the user theme re-applies the current skin.
package skin.support.content.res;

import skin.support.SkinCompatManager;

public class SkinCompatUserThemeManager {
    private static final SkinCompatUserThemeManager sInstance = new SkinCompatUserThemeManager();

    public static SkinCompatUserThemeManager get() {
        return sInstance;
    }

    public void apply() {
        SkinCompatManager.getInstance().notifyUpdateSkin();
    }
}
