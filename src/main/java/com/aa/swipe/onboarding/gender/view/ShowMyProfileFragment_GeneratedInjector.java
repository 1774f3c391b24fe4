/*
 * Hilt entry point in the fragment component that lets it inject a ShowMyProfileFragment's
 * members.
 */
package com.aa.swipe.onboarding.gender.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShowMyProfileFragment.class
)
@GeneratedEntryPoint
public interface ShowMyProfileFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the given fragment's injected fields.
   */
  void injectShowMyProfileFragment(ShowMyProfileFragment showMyProfileFragment);
}
