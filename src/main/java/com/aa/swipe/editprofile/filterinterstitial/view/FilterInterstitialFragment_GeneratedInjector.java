/*
 * Hilt entry point installed in the fragment component. Its single method lets that component
 * perform member injection into a given FilterInterstitialFragment instance.
 */
package com.aa.swipe.editprofile.filterinterstitial.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilterInterstitialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FilterInterstitialFragment_GeneratedInjector {
  void injectFilterInterstitialFragment(FilterInterstitialFragment filterInterstitialFragment);
}
