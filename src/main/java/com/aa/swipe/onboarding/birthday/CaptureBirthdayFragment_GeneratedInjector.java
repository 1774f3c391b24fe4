/*
 * Hilt entry point in the fragment component that lets it inject a CaptureBirthdayFragment's
 * members.
 */
package com.aa.swipe.onboarding.birthday;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureBirthdayFragment.class
)
@GeneratedEntryPoint
public interface CaptureBirthdayFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the given fragment's injected fields.
   */
  void injectCaptureBirthdayFragment(CaptureBirthdayFragment captureBirthdayFragment);
}
