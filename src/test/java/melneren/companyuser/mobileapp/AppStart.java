package melneren.companyuser.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): plays the device under Robolectric. It starts the stand-ins, launches the
 * manifest's launcher activity through the real Application, runs the main looper, and prints and
 * saves (target/screens/*.png) the screen shown. -Dsteps="type edt_intro_id admin; tap btn_intro_login"
 * types into and taps views by id name (or, for a view without one, by its text), as a user would,
 * printing the screen after each step; dialogs shown over the screen are printed and searched too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Device.prepare();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        int n = 0;
        show(settle(), n++);
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w.length < 2) continue;
            View v = find(settle(), w[1]);
            if (w[0].equals("type")) ((TextView) v).setText(w.length > 2 ? w[2] : "");
            else v.performClick();
            show(settle(), n++);
        }
    }

    /** Runs the main looper until the app is idle (network replies arrive on other threads) and returns the screen on top. */
    private static Activity settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return melneren.companyuser.mobileapp.appmain.AppCore.getInstance().getAppCurrentActivity();
    }

    /** The windows shown, bottom first: the activity, then each dialog showing over it. */
    private static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /** A view by its id name, or else by its text, in the top window that has it. */
    private static View find(Activity a, String name) {
        List<View> roots = windows(a);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), name);
            if (v != null) return v;
        }
        throw new IllegalArgumentException(name + " is not on " + a.getClass().getSimpleName());
    }

    private static View find(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() > 0x7f000000 && v.getResources().getResourceEntryName(v.getId()).equals(name)) return v;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }

    private static void show(Activity a, int n) throws Exception {
        int w = 0;
        for (View root : windows(a)) {
            String name = n + (w == 0 ? "" : "-dialog" + w) + "-" + a.getClass().getSimpleName();
            System.out.println("== " + (w++ == 0 ? a.getClass().getName() : "dialog") + "\n" + Device.describe(root));
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }
    }
}
