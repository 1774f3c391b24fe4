/*
 * Component-side hook that InjectableOccupationFragment.injectIfNeeded casts generatedComponent()
 * to and calls once.
 */
package com.aa.swipe.captureoccupation.view;

public interface OccupationFragmentInjector {
    void injectOccupation(OccupationFragment fragment);
}
