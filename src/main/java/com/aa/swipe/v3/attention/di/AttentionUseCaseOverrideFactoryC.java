package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic;
import com.aa.swipe.v3.attention.domain.usecases.SwipeAnalyticsTracker;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides LikeAnalytic through AttentionBindings from an optional override and the default
 * SwipeAnalyticsTracker.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactoryC implements c_2<LikeAnalytic> {
    private final g_2<Optional<LikeAnalytic>> overrideProvider;

    private final g_2<SwipeAnalyticsTracker> defaultProvider;

    private AttentionUseCaseOverrideFactoryC(g_2<Optional<LikeAnalytic>> overrideProvider,
            g_2<SwipeAnalyticsTracker> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public LikeAnalytic get() {
        // Both providers are read each call, so the default tracker is obtained even when
        // overridden.
        return provideAttentionUseCaseOverrideC(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * SwipeAnalyticsTracker is the fallback LikeAnalytic; AttentionBindings.selectLikeAnalytic
     * chooses which one is returned.
     */
    public static LikeAnalytic provideAttentionUseCaseOverrideC(
            Optional<LikeAnalytic> override, SwipeAnalyticsTracker defaultLikeAnalytic) {
        return f_2.d(AttentionBindings.Companion.selectLikeAnalytic(override, defaultLikeAnalytic));
    }
}
