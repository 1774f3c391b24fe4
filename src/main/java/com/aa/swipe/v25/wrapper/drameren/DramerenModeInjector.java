package com.aa.swipe.v25.wrapper.drameren;

/**
 * DramerenModeActivity casts its component to this; it is called at most once.
 */
public interface DramerenModeInjector {
    void injectActivity(DramerenModeInterstitialActivity dramerenModeInterstitialActivity);
}
