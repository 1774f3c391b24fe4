/*
 * Constant feature switch: isEnabled returns true unconditionally, and the private constructor
 * prevents instances.
 */
package com.aa.swipe.v3.onboarding.presentation.emailverification;

public final class EmailVerificationFeature {

    private EmailVerificationFeature() {
    }

    /**
     * @return always true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
