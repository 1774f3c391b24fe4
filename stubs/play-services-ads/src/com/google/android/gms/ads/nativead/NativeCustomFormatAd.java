// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network; only a banner (AdView) loads an ad, a placeholder.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);
    java.util.List<String> getAvailableAssetNames();
    com.google.android.gms.ads.MediaContent getMediaContent();
    NativeAd.Image getImage(String assetName);
    VideoController getVideoController();
    MediaView getVideoMediaView();
    void performClick(String assetName);
    void recordImpression();
    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
