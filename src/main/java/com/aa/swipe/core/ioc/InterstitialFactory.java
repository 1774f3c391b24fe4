/*
 * Hands out an InterstitialEvaluationLimiter by calling AppModule's provideInterstitialEvaluator
 * on every get(), with no inputs and no cached instance, and rejects a null result.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.interstitial.InterstitialEvaluationLimiter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialFactory implements Factory<InterstitialEvaluationLimiter> {
    @Override
    public InterstitialEvaluationLimiter get() {
        return provideInterstitial();
    }

    public static InterstitialEvaluationLimiter provideInterstitial() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterstitialEvaluator());
    }
}
