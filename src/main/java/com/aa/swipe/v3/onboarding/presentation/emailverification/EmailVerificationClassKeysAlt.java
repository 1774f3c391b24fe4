package com.aa.swipe.v3.onboarding.presentation.emailverification;

public final class EmailVerificationClassKeysAlt {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.onboarding.presentation.emailverification.D";

    /**
     * Same key and field type as EmailVerificationClassKeys; change both together.
     */
    static OnboardingEmailVerificationViewModel keepFieldType;
}
