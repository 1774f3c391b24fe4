/*
 * Declares the Hilt entry point, installed in FragmentComponent, that the fragment component uses
 * to inject dependencies into StickerInterstitialFragment.
 */
package com.aa.swipe.sticker.interstitial.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = StickerInterstitialFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface StickerInterstitialFragment_GeneratedInjector {
   // Fills the injected fields of the given fragment instance.
   void injectStickerInterstitialFragment(StickerInterstitialFragment stickerInterstitialFragment);
}
