// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network; only a banner (AdView) loads an ad, a placeholder.
package com.google.android.gms.ads.admanager;

import android.location.Location;
import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;
import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private final Map<String, String> customTargeting;
    private AdManagerAdRequest(Map<String, String> customTargeting) { this.customTargeting = customTargeting; }
    public Map<String, String> getCustomTargeting() { return customTargeting; }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) { return this; }
        public Builder addCustomTargeting(String key, String value) { customTargeting.put(key, value); return this; }
        public Builder setLocation(Location location) { return this; }
        public Builder setPublisherProvidedId(String publisherProvidedId) { return this; }
        public AdManagerAdRequest build() { return new AdManagerAdRequest(customTargeting); }
    }
}
