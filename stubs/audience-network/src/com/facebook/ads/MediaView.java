// Stand-in for the Meta Audience Network SDK (com.facebook.android:audience-network-sdk, not served by the registry):
// only the members the app calls; no ads are ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
