/*
 * Holds a class-name string used as a lazy class key, plus a static TransitionScreenViewModel
 * field.
 */
package com.aa.swipe.onboarding.transitionscreen.viewmodel;

public final class TransitionViewModelClassKeysA {
    public static String lazyClassKeyName = "com.aa.swipe.onboarding.transitionscreen.viewmodel.b";
    static TransitionScreenViewModel keepFieldType;
}
