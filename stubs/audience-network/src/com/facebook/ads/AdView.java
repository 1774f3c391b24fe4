// Stand-in for the Meta Audience Network SDK (com.facebook.android:audience-network-sdk, not served by the registry):
// only the members the app calls; no ads are ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    public AdView(Context context, String placementId, AdSize adSize) { super(context); this.placementId = placementId; }
    @Override public String getPlacementId() { return placementId; }
    @Override public void destroy() {}
    public AdViewLoadConfigBuilder buildLoadAdConfig() { return new AdViewLoadConfigBuilder(); }

    /** The stand-in has no ad server: every request fails at once. */
    public void loadAd(AdViewLoadConfig config) {
        if (config.listener != null) config.listener.onError(this, new AdError(1001, "No fill (no ads SDK in this build)"));
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;
        AdViewLoadConfig(AdListener listener) { this.listener = listener; }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) { this.listener = listener; return this; }
        public AdViewLoadConfig build() { return new AdViewLoadConfig(listener); }
    }
}
