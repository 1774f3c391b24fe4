/*
 * Contract that the fragment base uses to inject its concrete DordaRiaInterstitialFragment.
 */
package com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial;

public interface InterstitialInjector {
  void inject(DordaRiaInterstitialFragment interstitialFragment);
}
