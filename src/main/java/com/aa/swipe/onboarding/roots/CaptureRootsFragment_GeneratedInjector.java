/*
 * Hilt entry point in the fragment component that lets it inject a CaptureRootsFragment's members.
 */
package com.aa.swipe.onboarding.roots;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureRootsFragment.class
)
@GeneratedEntryPoint
public interface CaptureRootsFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the fragment's injected fields.
   */
  void injectCaptureRootsFragment(CaptureRootsFragment captureRootsFragment);
}
