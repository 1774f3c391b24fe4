/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into LiveStreamIntroInterstitialFragment.
 */
package com.aa.swipe.tmg.ui.introinterstitial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveStreamIntroInterstitialFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface LiveStreamIntroInterstitialFragment_GeneratedInjector {
   // Fills the injected fields of the given fragment instance.
   void injectLiveStreamIntroInterstitialFragment(LiveStreamIntroInterstitialFragment liveStreamIntroInterstitialFragment);
}
