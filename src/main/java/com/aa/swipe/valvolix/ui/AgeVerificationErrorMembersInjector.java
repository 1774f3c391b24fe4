/*
 * Sets the analyticsDelegate field of AgeVerificationErrorActivity; the static
 * injectAnalyticsDelegate writes the given value directly, with no null check.
 */
package com.aa.swipe.valvolix.ui;

import analytics.AnalyticsDelegate;

import dagger.internal.Provider;

public final class AgeVerificationErrorMembersInjector {
    private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

    private AgeVerificationErrorMembersInjector(
            Provider<AnalyticsDelegate> analyticsDelegateProvider
    ) {
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    public static void injectAnalyticsDelegate(AgeVerificationErrorActivity instance,
                                               AnalyticsDelegate analyticsDelegate) {
        // Overwrites any earlier value; a null delegate is stored as given.
        instance.analyticsDelegate = analyticsDelegate;
    }
}
