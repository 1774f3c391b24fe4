// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network; only a banner (AdView) loads an ad, a placeholder.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdLoaded() {}
    public void onAdImpression() {}
    public void onAdClicked() {}
}
