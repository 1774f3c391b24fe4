/*
 * Pairs a static OnboardingViewModel-typed field with a public, mutable class-name string.
 */
package com.aa.swipe.v3.onboarding.presentation;

public final class LazyClassKeepHolderA {
    static OnboardingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.aa.swipe.v3.onboarding.presentation.m0";
}
