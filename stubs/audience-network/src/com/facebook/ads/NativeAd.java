// Stand-in for the Meta Audience Network SDK (com.facebook.android:audience-network-sdk, not served by the registry):
// only the members the app calls; no ads are ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    public NativeAd(Context context, String placementId) { this.placementId = placementId; }
    @Override public String getPlacementId() { return placementId; }
    @Override public void destroy() {}
    public NativeLoadAdConfigBuilder buildLoadAdConfig() { return new NativeLoadAdConfigBuilder(); }

    /** The stand-in has no ad server: every request fails at once. */
    public void loadAd(NativeLoadAdConfig config) {
        // The listener's onError runs synchronously, inside this call, before loadAd returns; the
        // real SDK requests an ad over the network and calls the listener back later.
        if (config.listener != null) config.listener.onError(this, new AdError(1001, "No fill (no ads SDK in this build)"));
    }

    public Image getAdCoverImage() { return null; }
    public String getAdvertiserName() { return null; }
    public String getAdSocialContext() { return null; }
    public String getAdBodyText() { return null; }
    public String getAdCallToAction() { return null; }
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {}

    public static final class Image {
        private final String url;
        private final int height;
        public Image(String url, int height) { this.url = url; this.height = height; }
        public String getUrl() { return url; }
        public int getHeight() { return height; }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;
        NativeLoadAdConfig(NativeAdListener listener) { this.listener = listener; }
    }

    public static final class NativeLoadAdConfigBuilder {
        private NativeAdListener listener;
        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener listener) { this.listener = listener; return this; }
        public NativeLoadAdConfig build() { return new NativeLoadAdConfig(listener); }
    }
}
