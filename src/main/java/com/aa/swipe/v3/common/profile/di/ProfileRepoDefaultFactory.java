package com.aa.swipe.v3.common.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository;
import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides SwipeDecisionRepository; both providers are queried on every get, so the default is
 * built even with an override.
 */
public final class ProfileRepoDefaultFactory implements c_2<SwipeDecisionRepository> {
    private final g_2<Optional<SwipeDecisionRepository>> overrideProvider;
    private final g_2<SwipeDecisionRepositoryImpl> defaultProvider;

    private ProfileRepoDefaultFactory(
            g_2<Optional<SwipeDecisionRepository>> overrideProvider,
            g_2<SwipeDecisionRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SwipeDecisionRepository get() {
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The Optional is handed unchanged to UseCaseProvider.provideSwipeDecisionRepository together
     * with the default.
     */
    public static SwipeDecisionRepository newInstance(
            Optional<SwipeDecisionRepository> maybeOverride,
            SwipeDecisionRepositoryImpl defaultRepo) {
        return f_2.d(UseCaseProvider.Companion.provideSwipeDecisionRepository(maybeOverride, defaultRepo));
    }
}
