/*
 * Reports the showcase feature as enabled; isEnabled always returns true.
 */
package com.aa.swipe.piertopier.showcase;

public final class ShowcaseFeature {
    private ShowcaseFeature() {}

    public static boolean isEnabled() {
        return true;
    }
}
