package com.elvodex.util;

import com.app.swipe.main.AppPreferences;

import javax.inject.Inject;

import app.featureflags.FeatureFlags;

/**
 * Feature switches that depend on the loaded app configuration (AppPreferences): the SWLY redesign
 * (its upgrade banner and redesigned elite CTA), the push opt-in primer, the ALC membership.
 * Written in Java so Kotlin callers can read isEnabled both as a property and as a call.
 */
public class FeatureFlagHelper {
    private final AppPreferences prefs;

    @Inject
    public FeatureFlagHelper(AppPreferences prefs) {
        this.prefs = prefs;
    }

    /** The SWLY redesign banner from the server's configuration. */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(prefs.getSwlyRedesignBannerEnabled().getValue());
    }

    /** The SWLY upgrade banner is part of the same redesign switch. */
    public boolean isSwlyUpgradeEnabled() {
        return isEnabled();
    }

    /** The push opt-in primer (the notification permission interstitial). */
    public boolean isNotificationInterstitialEnabled() {
        return Boolean.TRUE.equals(prefs.getPushOptInPrimerEnabled().getValue());
    }

    public boolean isPushOptInEnabled() {
        return isNotificationInterstitialEnabled();
    }

    /** ALC membership: the build switch and the configuration's SWLY ALC setting. */
    public boolean isAlcMembershipEnabled() {
        return FeatureFlags.SwlyAlc.isEnabled() && Boolean.TRUE.equals(prefs.getSwlyAlcEnabled().getValue());
    }

    /** Neither the configuration nor the build switches turn analytics off: always on. */
    public boolean isAnalyticsEnabled() {
        return true;
    }

    public boolean isTrackingEnabled() {
        return isAnalyticsEnabled();
    }
}
