/*
 * Component contract that HiltInterstitialFragment casts its generated component to before
 * injecting.
 */
package com.aa.swipe.alcdiscounts.interstitial.view;

public interface InterstitialFragmentComponent {
    void inject(AlcDiscountsInterstitialFragment fragment);
}
