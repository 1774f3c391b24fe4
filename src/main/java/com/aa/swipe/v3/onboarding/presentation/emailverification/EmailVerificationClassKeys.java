package com.aa.swipe.v3.onboarding.presentation.emailverification;

/**
 * Pairs the key string with a reference to OnboardingEmailVerificationViewModel.
 */
public final class EmailVerificationClassKeys {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.onboarding.presentation.emailverification.D";

    /**
     * Never assigned here; declaring it keeps a reference to the view model type.
     */
    static OnboardingEmailVerificationViewModel keepFieldType;
}
