/*
 * Hilt entry point in the fragment component that lets it inject a CaptureAboutMeFragment's
 * members.
 */
package com.aa.swipe.onboarding.aboutme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureAboutMeFragment.class
)
@GeneratedEntryPoint
public interface CaptureAboutMeFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the given fragment's injected fields.
   */
  void injectCaptureAboutMeFragment(CaptureAboutMeFragment captureAboutMeFragment);
}
