package com.talrevia.mapsdk.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.talrevia.mapsdk.NativeInitializer;
import com.talrevia.mapsdk.SdkComponent;
import com.talrevia.mapsdk.SdkComponentImpl;
import com.talrevia.mapsdk.info.InaviMapSdkInfoActivity;
import com.talrevia.mapsdk.log.Logger;
import com.talrevia.mapsdk.net.ConnectivityChecker;
import com.talrevia.mapsdk.storage.FileSource;
import com.talrevia.mapsdk.utils.MetaDataReader;
import com.talrevia.mapsdk.utils.Preferences;
import com.talrevia.mapsdk.utils.TagValidator;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("StaticFieldLeak")
@UiThread
public final class InaviMapSdk {
    /**
     * Holds the instance created by getInstance, which stores the application context.
     */
    private static InaviMapSdk instance;

    @Keep
    public interface AuthFailureCallback {
        @Keep
        void onAuthFailure(int statusCode, String message);
    }

    @NonNull
    private final Context context;

    @NonNull
    private final SdkComponent sdkComponent;

    @NonNull
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    @Nullable
    private String appKey;

    @Nullable
    private AuthFailureCallback authFailureCallback;

    private boolean debugMode = false;

    /**
     * Builds an Intent for {@link InaviMapSdkInfoActivity} according to the request code.
     *
     * @param context application context
     * @param requestCode 0 for the license page, 1 for the legal notice page
     * @return An Intent object
     */
    private static Intent createInfoIntent(@NonNull Context context, int requestCode) {
        // A request code other than 0 or 1 yields an intent with no info-type extra.
        Intent intent = new Intent(context, InaviMapSdkInfoActivity.class);

        switch (requestCode) {
            case 0:
                intent.putExtra("InaviMapSdkInfoType", 0);
                break;

            case 1:
                intent.putExtra("InaviMapSdkInfoType", 1);
                break;

            default:
                break;
        }
        return intent;
    }

    /**
     * The app key is read from manifest meta-data, and the native loader is installed before the
     * instance is returned.
     */
    private InaviMapSdk(@NonNull Context context) {
        this.context = context;
        this.appKey = MetaDataReader.getMetaData(context, "com.talrevia.mapsdk.AppKey");
        this.sdkComponent = new SdkComponentImpl(context);

        this.initializeCore();
    }

    /**
     * Returns early once initialization has completed. A repairable Play Services failure shows a
     * notification, and a missing Play Services is ignored. Initialization still completes in both
     * cases.
     */
    void initialize() {
        if (this.initialized.get()) {
            return;
        }

        Context appContext = instance.context.getApplicationContext();

            Preferences.init(appContext);
            FileSource.initPaths(appContext);
            ConnectivityChecker.getInstance(appContext);

            try {
                ProviderInstaller.installIfNeeded(appContext);
            } catch (GooglePlayServicesRepairableException exception) {
                GoogleApiAvailability.getInstance().showErrorNotification(appContext, exception.getConnectionStatusCode());
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }

            this.initialized.set(true);
    }

    private void initializeCore() {
        NativeInitializer.setLoader(sdkComponent.getLoaderProvider().getLoader());
    }

    /**
     * Exposing an access to the current InaviMapSdk instance.
     * <p>
     * The application context is extracted from the passed in context,
     * therefore you won't be leaking any activities.
     * </p>
     *
     * @param context   Context from which we get the application context.
     * @return The current InaviMapSdk instance.
     */
    @Keep
    @NonNull
    @UiThread
    public static synchronized InaviMapSdk getInstance(@NonNull Context context) {
        // The tag check runs on every call, not only on the first.
        TagValidator.init(context);
        TagValidator.checkTag("INV-InaviMapSdk");

        if (instance == null) {
            // The log level is set only when the instance is first created.
            Logger.setLevel(6);
            Context appContext = context.getApplicationContext();
            instance = new InaviMapSdk(appContext);

        }
        return instance;
    }

    /**
     * Obtain intent to start {@link InaviMapSdkInfoActivity} showing the license page.
     *
     * @param context
     * @return Intent with attached SDK license info page
     */
    @Keep
    public static Intent getIntentLicenseActivity(@NonNull Context context) {
        return createInfoIntent(context, 0);
    }

    /**
     * Obtain intent to start {@link InaviMapSdkInfoActivity} showing the legal notice page.
     *
     * @param context
     * @return Intent with attached legal notice page
     */
    @Keep
    public static Intent getIntentLegalNoticeActivity(@NonNull Context context) {
        return createInfoIntent(context, 1);
    }

    @Keep
    public void clearCache() {
        FileSource.getInstance(context).clearCache();
    }

    /**
     * Kept so shrinking cannot remove it. Requires an existing instance; hasInstance checks that.
     */
    @Keep
    private static AssetManager getAssetManager() {
        return InaviMapSdk.getAppContext().getResources().getAssets();
    }

    @Keep
    static boolean hasInstance() {
        return instance != null;
    }

    @NonNull
    private static Context getAppContext() {
        return instance.context;
    }

    @Keep
    @Nullable
    public AuthFailureCallback getAuthFailureCallback() {
        return authFailureCallback;
    }

    /**
     * Sets a callback that will be invoked when authorization fails.<br>
     *
     * @param callback Callback that will be invoked when authorization fails.
     */
    @Keep
    public void setAuthFailureCallback(AuthFailureCallback callback) {
        authFailureCallback = callback;
    }

    @Keep
    @Nullable
    public String getAppKey() {
        return appKey;
    }

    /**
     * Sets the App Key.
     *
     * @param appKey App Key
     */
    @Keep
    public void setAppKey(String appKey) {
        // A different key, including a change to or from null, turns debug mode off. Setting the
        // same key keeps it.
        if (!TextUtils.equals(this.appKey, appKey)) {
            setDebugMode(false);
        }

        this.appKey = appKey;
    }

    /**
     * Requires an existing instance, or this throws.
     */
    static synchronized Boolean checkConnectivity() {
        return ConnectivityChecker.getInstance(instance.context).isConnected();
    }

    boolean isDebugMode() {
        return debugMode;
    }

    void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    String getStyleUrl() {
        return Preferences.getString("INVStyleUrl", null);
    }

    void setStyleUrl(String styleUrl) {
        // Null removes the stored value, so getStyleUrl returns null afterwards.
        if(styleUrl == null) {
            Preferences.remove("INVStyleUrl");
            return;
        }

        Preferences.putString("INVStyleUrl", styleUrl);
    }

    String getPackageName() {
        return this.context.getPackageName();
    }

    @NonNull
    static SdkComponent getSdkComponent() {
        return instance.sdkComponent;
    }
}
