/*
 * Provides the like analytic by passing an optional override and the default SwipeAnalyticsTracker
 * to AttentionBindings.bindLikeAnalytic. get reads both providers each time, so the tracker is
 * obtained even if an override is present.
 */
package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic;
import com.aa.swipe.v3.attention.domain.usecases.SwipeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides LikeAnalytic through AttentionBindings from an optional override and the default
 * SwipeAnalyticsTracker.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactoryC implements Factory<LikeAnalytic> {
    private final Provider<Optional<LikeAnalytic>> overrideProvider;

    private final Provider<SwipeAnalyticsTracker> defaultProvider;

    private AttentionUseCaseOverrideFactoryC(Provider<Optional<LikeAnalytic>> overrideProvider,
            Provider<SwipeAnalyticsTracker> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public LikeAnalytic get() {
        // Argument order follows the static method: the override Optional first, then the default
        // tracker.
        return provideAttentionUseCaseOverrideC(overrideProvider.get(), defaultProvider.get());
    }

    public static LikeAnalytic provideAttentionUseCaseOverrideC(
            Optional<LikeAnalytic> override, SwipeAnalyticsTracker defaultLikeAnalytic) {
        // A null from the binding becomes a NullPointerException here, so get never hands back
        // null.
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.bindLikeAnalytic(override, defaultLikeAnalytic));
    }
}
