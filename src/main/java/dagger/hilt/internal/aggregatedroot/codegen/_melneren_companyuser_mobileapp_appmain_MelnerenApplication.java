package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * An aggregated root.
 */
@AggregatedRoot(
    root = "melneren.companyuser.mobileapp.appmain.MelnerenApplication",
    originatingRoot = "melneren.companyuser.mobileapp.appmain.MelnerenApplication",
    originatingRootPackage = "melneren.companyuser.mobileapp.appmain",
    originatingRootSimpleNames = "MelnerenApplication",
    rootPackage = "melneren.companyuser.mobileapp.appmain",
    rootSimpleNames = "MelnerenApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class _melneren_companyuser_mobileapp_appmain_MelnerenApplication {
}
