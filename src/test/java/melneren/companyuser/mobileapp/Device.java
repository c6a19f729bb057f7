package melneren.companyuser.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StandIns;
import stubserver.StubServer;

/**
 * The device's part, for the start and the tests: the back-end stand-ins reached through the JVM's
 * settings, the permissions a user grants, the SIM's phone number, and the package's signature and
 * APK file, which Robolectric leaves empty.
 */
public final class Device {
    public static final String PHONE = "01012345678";

    private Device() { }

    public static StubServer prepare() {
        StubServer server = StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1f0c2a9b7e4f30");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(StandIns.signingCertificate())};
        info.applicationInfo.sourceDir = new File(System.getProperty("buildDir", "target"), "android/resources.apk").getAbsolutePath();
        return server;
    }

    /** The shown views of a screen, one line each: id name and text. */
    public static String describe(View v) {
        StringBuilder out = new StringBuilder();
        describe(v, out);
        return out.toString();
    }

    private static void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            out.append(v.getResources().getResourceEntryName(v.getId()));
            if (v instanceof TextView) out.append(": ").append(((TextView) v).getText());
            out.append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("- ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
    }
}
