/*
 * Stand-in for Snapchat Creative Kit (com.snapchat.kit.sdk:creative, not served by any registry here):
 * only the members SnapchatSharing calls. Sharing is a no-op that answers through the callback: with
 * no Snapchat app to hand the content to, a send fails with SNAPCHAT_NOT_INSTALLED.
 */
package com.snapchat.kit.sdk;

import android.content.Context;

import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

public final class SnapCreative {

    private SnapCreative() {
    }

    public static SnapCreativeKitApi getApi(Context context) {
        return new SnapCreativeKitApi();
    }

    public static SnapMediaFactory getMediaFactory(Context context) {
        return new SnapMediaFactory();
    }
}
