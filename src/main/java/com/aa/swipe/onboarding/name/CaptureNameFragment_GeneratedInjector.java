/*
 * Hilt entry point in the fragment component that lets it inject a CaptureNameFragment's members.
 */
package com.aa.swipe.onboarding.name;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureNameFragment.class
)
@GeneratedEntryPoint
public interface CaptureNameFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the fragment's injected fields.
   */
  void injectCaptureNameFragment(CaptureNameFragment captureNameFragment);
}
