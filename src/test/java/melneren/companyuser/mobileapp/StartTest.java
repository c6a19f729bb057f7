/*
 * Robolectric tests that launch the app through the Device helper, check the intro screen's login
 * form and version label, and check that logging in ends on MainActivity.
 */
package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import melneren.companyuser.mobileapp.ui.IntroActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void device() {
        Device.reset();
        Device.prepare().reset();
    }

    /** From the launcher, IntroActivity shows its login form and the version. */
    @Test
    public void launcherShowsTheLoginForm() {
        Activity a = Device.launch();
        assertTrue(a instanceof IntroActivity);
        assertTrue(Device.find(a, "edt_intro_id") instanceof EditText);
        EditText pw = (EditText) Device.find(a, "edt_intro_pw");
        // The mask keeps only the variation bits, because the class bits are set too:
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 0x81, and 0x81 & 0xff0 gives 0x80.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pw.getInputType() & InputType.TYPE_MASK_VARIATION);
        // getText() returns a CharSequence, which may be styled, so toString() is needed for
        // assertEquals to compare it with a String.
        assertEquals("로그인", ((TextView) Device.find(a, "btn_intro_login")).getText().toString());
        assertEquals("ver. 1.83.0", ((TextView) Device.find(a, "tvw_version")).getText().toString());
    }

    /** A valid id and password lead through the terms to the main screen. */
    @Test
    public void loginReachesTheMainScreen() {
        // The check is on the type of the activity that Device.login returns.
        assertTrue(Device.login("admin", "1234") instanceof MainActivity);
    }
}
