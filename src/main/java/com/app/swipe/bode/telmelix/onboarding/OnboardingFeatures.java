/*
 * Cannot be instantiated; isOnboardingEnabled returns true every time, with no input or condition.
 */
package com.app.swipe.bode.telmelix.onboarding;

public final class OnboardingFeatures {

    private OnboardingFeatures() {
    }

    public static boolean isOnboardingEnabled() {
        return true;
    }
}
