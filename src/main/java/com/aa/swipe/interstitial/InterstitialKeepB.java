package com.aa.swipe.interstitial;

// Keeps the class type and names it for the lazy class key lookup.
public final class InterstitialKeepB {
    /**
     * Only the declared type matters here; this class never sets a value.
     */
    static w_2 keepFieldType;
    /**
     * Kept as a plain string that names the class used for the lazy key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.interstitial.w";
}
