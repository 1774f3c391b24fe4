/*
 * Injection hook a component implements to fill a SurveyInterstitialFragment's fields.
 */
package com.aa.swipe.interstitial;

public interface InterstitialAltFragmentInjector {
    void inject(SurveyInterstitialFragment fragment);
}
