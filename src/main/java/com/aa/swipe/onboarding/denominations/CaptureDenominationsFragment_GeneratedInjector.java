/*
 * Hilt entry point in the fragment component that lets it inject a CaptureDenominationsFragment's
 * members.
 */
package com.aa.swipe.onboarding.denominations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CaptureDenominationsFragment.class
)
@GeneratedEntryPoint
public interface CaptureDenominationsFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and each call sets the injected fields of the fragment
   * passed in.
   */
  void injectCaptureDenominationsFragment(
      CaptureDenominationsFragment captureDenominationsFragment);
}
