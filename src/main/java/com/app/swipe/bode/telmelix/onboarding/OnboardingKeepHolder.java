/*
 * Holds just a public mutable class-name string and a package-private field typed
 * BodeTelmeLixOnboardingViewModel.
 */
package com.app.swipe.bode.telmelix.onboarding;

public final class OnboardingKeepHolder {
    public static String lazyClassKeyName = "com.aa.swipe.bode.telmelix.onboarding.i";
    static BodeTelmeLixOnboardingViewModel keepFieldType;
}
