/*
 * Hilt entry point installed in the fragment component. Its single method lets that component
 * perform member injection into a given ProfileEditInterstitialFragment instance.
 */
package com.aa.swipe.editprofile.interstitial.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileEditInterstitialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileEditInterstitialFragment_GeneratedInjector {
  void injectProfileEditInterstitialFragment(
      ProfileEditInterstitialFragment profileEditInterstitialFragment);
}
