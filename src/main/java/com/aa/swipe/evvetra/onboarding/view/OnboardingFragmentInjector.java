package com.aa.swipe.evvetra.onboarding.view;

/** Component that injects dependencies into [EvveTraOnboardingFragment]. */
public interface OnboardingFragmentInjector {
    /** Injects dependencies into the fragment. */
    void injectFragment(EvveTraOnboardingFragment fragment);
}
