package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCase;
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides SwipeActionUseCase through AttentionBindings from an optional override and the default
 * SwipeActionUseCaseImpl.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactoryD implements c_2<SwipeActionUseCase> {
    private final g_2<Optional<SwipeActionUseCase>> overrideProvider;

    private final g_2<SwipeActionUseCaseImpl> defaultProvider;

    private AttentionUseCaseOverrideFactoryD(g_2<Optional<SwipeActionUseCase>> overrideProvider,
            g_2<SwipeActionUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SwipeActionUseCase get() {
        // The default implementation is fetched on every call whether or not an override is
        // present.
        return provideAttentionUseCaseOverrideD(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * SwipeActionUseCaseImpl is the fallback; AttentionBindings.selectSwipeAction decides between
     * it and the override.
     */
    public static SwipeActionUseCase provideAttentionUseCaseOverrideD(
            Optional<SwipeActionUseCase> override, SwipeActionUseCaseImpl defaultSwipeActionUseCase) {
        return f_2.d(AttentionBindings.Companion.selectSwipeAction(override, defaultSwipeActionUseCase));
    }
}
