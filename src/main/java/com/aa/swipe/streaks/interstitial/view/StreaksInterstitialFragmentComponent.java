/*
 * Declares the single method that BaseStreaksInterstitialFragment calls to fill a
 * StreaksInterstitialFragment's fields.
 */
package com.aa.swipe.streaks.interstitial.view;

public interface StreaksInterstitialFragmentComponent {
    void inject(StreaksInterstitialFragment streaksInterstitialFragment);
}
