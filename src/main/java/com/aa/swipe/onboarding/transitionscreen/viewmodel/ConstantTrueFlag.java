/*
 * Flag holder that cannot be instantiated and whose isEnabled always returns true.
 */
package com.aa.swipe.onboarding.transitionscreen.viewmodel;

public final class ConstantTrueFlag {
    private ConstantTrueFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
