/*
 * Defines the call that supplies a SwlyAlcRateCardActivity with its dependencies.
 */
package com.aa.swipe.swlyalc.fullscreen.view;

public interface RateCardActivityComponent {
    void inject(SwlyAlcRateCardActivity swlyAlcRateCardActivity);
}
