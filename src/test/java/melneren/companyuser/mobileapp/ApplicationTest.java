package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melneren.companyuser.mobileapp.appmain.MelnerenApplication;
import melneren.companyuser.mobileapp.appmain.MelnerenApplication_GeneratedInjector;
import melneren.companyuser.mobileapp.database.room.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    /** The manifest's Application starts, Hilt's Dagger component is built, and the Room database opens. */
    @Test
    public void applicationBuildsItsComponentAndOpensTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MelnerenApplication);
        assertTrue(((MelnerenApplication) app).generatedComponent() instanceof MelnerenApplication_GeneratedInjector);
        // Room refuses queries on the main thread, as the app's DB thread knows.
        assertEquals(0L, (long) Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).objOrderDAO().getMinOrderId()).get());
    }
}
