/*
 * Hilt entry point in the fragment component that lets it inject a CaptureEmailFragment's members.
 */
package com.aa.swipe.onboarding.email.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureEmailFragment.class
)
@GeneratedEntryPoint
public interface CaptureEmailFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the fragment's injected fields.
   */
  void injectCaptureEmailFragment(CaptureEmailFragment captureEmailFragment);
}
