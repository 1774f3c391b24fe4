/*
 * Hilt entry point in the fragment component that lets it inject a CapturePhotoFragment's members.
 */
package com.aa.swipe.onboarding.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CapturePhotoFragment.class
)
@GeneratedEntryPoint
public interface CapturePhotoFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the fragment's injected fields.
   */
  void injectCapturePhotoFragment(CapturePhotoFragment capturePhotoFragment);
}
