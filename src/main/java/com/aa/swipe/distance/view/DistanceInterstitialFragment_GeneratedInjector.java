/*
 * Hilt entry point installed in the fragment component. Its single method lets that component
 * perform member injection into a given DistanceInterstitialFragment instance.
 */
package com.aa.swipe.distance.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DistanceInterstitialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DistanceInterstitialFragment_GeneratedInjector {
  void injectDistanceInterstitialFragment(DistanceInterstitialFragment distanceInterstitialFragment);
}
