package com.aa.swipe.core.ioc;

import com.aa.swipe.interstitial.InterstitialEvaluationLimiter;

import vt.c_2;
import vt.f_2;

/**
 * Takes no dependencies. Each get() goes straight to AppModule, and no instance is kept here.
 */
public final class InterstitialFactory implements c_2<InterstitialEvaluationLimiter> {
    @Override
    public InterstitialEvaluationLimiter get() {
        return provideInterstitial();
    }

    public static InterstitialEvaluationLimiter provideInterstitial() {
        return f_2.d(AppModule.INSTANCE.provideInterstitialEvaluator());
    }
}
