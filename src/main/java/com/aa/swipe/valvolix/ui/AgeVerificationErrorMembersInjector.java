package com.aa.swipe.valvolix.ui;

import analytics.AnalyticsDelegate;

import vt.g_2;

/**
 * Sets the activity's analytics dependency by direct field assignment.
 */
public final class AgeVerificationErrorMembersInjector {
    private final g_2<AnalyticsDelegate> analyticsDelegateProvider;

    /**
     * Private, so only the static setter below is reachable from outside this class.
     */
    private AgeVerificationErrorMembersInjector(
            g_2<AnalyticsDelegate> analyticsDelegateProvider
    ) {
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    /**
     * Writes the field directly, so the field must not be private in the activity.
     */
    public static void injectAnalyticsDelegate(AgeVerificationErrorActivity instance,
                                               AnalyticsDelegate analyticsDelegate) {
        instance.analyticsDelegate = analyticsDelegate;
    }
}
