package melneren.companyuser.mobileapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): plays the device under Robolectric. It starts the stand-ins, launches the
 * manifest's first launcher activity (-Dentry=IntroLoadAppKeyActivity: that launcher entry) through
 * the real Application, runs the main looper, and prints and saves (target/screens/*.png) the screen
 * shown. -Dsteps="type edt_intro_id admin; tap btn_intro_login"
 * types into, taps (hold: long-taps) views by id name (or, for a view without one, by its text), as a
 * user would, or presses back or waits (wait 5000), printing the screen after each step; dialogs shown
 * over the screen are printed and searched too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        if (System.getProperty("logcat") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        Device.prepare();
        Device.launch(System.getProperty("entry"));
        int n = 0;
        show(settle(), n++);
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split(" ", 3);
            Activity a = settle();
            if (w[0].equals("back")) a.onBackPressed();
            else if (w[0].equals("wait")) Device.settle(Long.parseLong(w[1]));
            else if (w.length < 2) continue;
            else if (w[0].equals("type")) Device.type(a, w[1], w.length > 2 ? w[2] : "");
            else if (w[0].equals("hold")) Device.find(a, step.trim().substring(5)).performLongClick();
            else Device.tap(a, step.trim().substring(4));
            show(settle(), n++);
        }
    }

    private static Activity settle() {
        return Device.settle(3000);
    }

    private static void show(Activity a, int n) throws Exception {
        int w = 0;
        for (View root : Device.windows(a)) {
            String name = n + (w == 0 ? "" : "-dialog" + w) + "-" + a.getClass().getSimpleName();
            System.out.println("== " + (w++ == 0 ? a.getClass().getName() : "dialog") + "\n" + Device.describe(root));
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("buildDir", "target"), "screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }
    }
}
