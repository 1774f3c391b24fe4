/*
 * Injection hook a component implements to fill an InterstitialFragment's fields.
 */
package com.aa.swipe.interstitial;

public interface InterstitialFragmentInjector {
    void inject(InterstitialFragment fragment);
}
