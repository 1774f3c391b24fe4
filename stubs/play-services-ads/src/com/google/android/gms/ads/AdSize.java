// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network; only a banner (AdView) loads an ad, a placeholder.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;
    public AdSize(int width, int height) { this.width = width; this.height = height; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
