/*
 * Static flag holder whose isOnboardingEnabled always returns true, reading no input or state.
 */
package com.aa.swipe.v3.onboarding.presentation;

public final class OnboardingFeatureFlags {

    private OnboardingFeatureFlags() {
    }

    public static boolean isOnboardingEnabled() {
        return true;
    }
}
