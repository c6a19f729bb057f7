/*
 * Declares the one injection method that SingletonC implements, so Hilt_MelnerenApplication can
 * cast its component to this type and fill MelnerenApplication's fields.
 */
package melneren.companyuser.mobileapp.appmain;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt.
 */
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MelnerenApplication.class
)
public interface MelnerenApplication_GeneratedInjector {
  void injectMelnerenApplication(MelnerenApplication melnerenApplication);
}
