/*
 * Holds the same class-name string as TransitionViewModelClassKeysA, plus a static
 * TransitionScreenViewModel field.
 */
package com.aa.swipe.onboarding.transitionscreen.viewmodel;

public final class TransitionViewModelClassKeysB {
    public static String lazyClassKeyName = "com.aa.swipe.onboarding.transitionscreen.viewmodel.b";
    static TransitionScreenViewModel keepFieldType;
}
