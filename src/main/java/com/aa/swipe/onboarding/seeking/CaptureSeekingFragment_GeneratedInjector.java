/*
 * Declares the entry point through which the fragment-scoped Hilt component injects the
 * dependencies of a CaptureSeekingFragment instance.
 */
package com.aa.swipe.onboarding.seeking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CaptureSeekingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CaptureSeekingFragment_GeneratedInjector {
  void injectCaptureSeekingFragment(CaptureSeekingFragment captureSeekingFragment);
}
