/*
 * Hilt entry point in the fragment component that lets it inject a CaptureLocationFragment's
 * members.
 */
package com.aa.swipe.onboarding.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureLocationFragment.class
)
@GeneratedEntryPoint
public interface CaptureLocationFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the given fragment's injected fields.
   */
  void injectCaptureLocationFragment(CaptureLocationFragment captureLocationFragment);
}
