/*
 * Same shape as LazyClassKeepHolderA: a static OnboardingViewModel-typed field beside the same
 * string value.
 */
package com.aa.swipe.v3.onboarding.presentation;

public final class LazyClassKeepHolderB {
    static OnboardingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.aa.swipe.v3.onboarding.presentation.m0";
}
