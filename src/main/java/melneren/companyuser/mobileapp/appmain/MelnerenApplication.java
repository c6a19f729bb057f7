package melneren.companyuser.mobileapp.appmain;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application: Hilt's root. Hilt_MelnerenApplication builds the singleton component when the
 * process starts; AppCore is set up by IntroActivity.
 */
@HiltAndroidApp
public class MelnerenApplication extends Hilt_MelnerenApplication {
}
