// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network. A banner loads the stand-in's one ad: a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    /** The text of the stand-in's placeholder ad. */
    public static final String PLACEHOLDER_TEXT = "Ad";
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    public AdView(Context context) { super(context); }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /** Loads the placeholder (a grey box of the banner's size reading PLACEHOLDER_TEXT) on the main thread: loaded, then shown. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView ad = new TextView(getContext());
            ad.setText(PLACEHOLDER_TEXT);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            float dp = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(ad, new LayoutParams(Math.round(adSize.getWidth() * dp), Math.round(adSize.getHeight() * dp), Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }
}
