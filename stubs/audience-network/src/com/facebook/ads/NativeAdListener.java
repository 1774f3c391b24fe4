// Stand-in for the Meta Audience Network SDK (com.facebook.android:audience-network-sdk, not served by the registry):
// only the members the app calls; no ads are ever loaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
