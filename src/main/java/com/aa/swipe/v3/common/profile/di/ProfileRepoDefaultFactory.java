/*
 * Supplies SwipeDecisionRepository by handing an optional override and the default
 * SwipeDecisionRepositoryImpl to UseCaseProvider.resolveRepo. get obtains both from their
 * providers on every call, then delegates to the static newInstance.
 */
package com.aa.swipe.v3.common.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository;
import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepoDefaultFactory implements Factory<SwipeDecisionRepository> {
    private final Provider<Optional<SwipeDecisionRepository>> overrideProvider;
    private final Provider<SwipeDecisionRepositoryImpl> defaultProvider;

    private ProfileRepoDefaultFactory(
            Provider<Optional<SwipeDecisionRepository>> overrideProvider,
            Provider<SwipeDecisionRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SwipeDecisionRepository get() {
        // defaultProvider.get runs even when the Optional holds an override, so a failure building
        // the default repository fails this get as well.
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    public static SwipeDecisionRepository newInstance(
            Optional<SwipeDecisionRepository> maybeOverride,
            SwipeDecisionRepositoryImpl defaultRepo) {
        // A null from resolveRepo throws rather than being returned.
        return Preconditions.checkNotNullFromProvides(UseCaseProvider.Companion.resolveRepo(maybeOverride, defaultRepo));
    }
}
