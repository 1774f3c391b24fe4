// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network; only a banner (AdView) loads an ad, a placeholder.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    private NativeAdOptions() {}

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) { return this; }
        public Builder setReturnUrlsForImageAssets(boolean returnUrls) { return this; }
        public Builder setAdChoicesPlacement(int placement) { return this; }
        public Builder setMediaAspectRatio(int aspectRatio) { return this; }
        public Builder enableCustomClickGestureDirection(int swipeDirection, boolean tapsAllowed) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
