/*
 * Reports the discovery flag, which is hard-wired to return true.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel;

public final class DiscoveryFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }

    private DiscoveryFeatureFlag() {
    }
}
