/*
 * Supplies ProfileHighlightSource by passing an optional override and the
 * DefaultProfileHighlightSource to RepoProvider.resolveRepo, which is a different provider class
 * from the one the SwipeDecisionRepository factory uses. get reads both providers on each call and
 * delegates to newInstance.
 */
package com.aa.swipe.v3.common.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.common.profile.domain.repo.DefaultProfileHighlightSource;
import com.aa.swipe.v3.common.profile.domain.repo.ProfileHighlightSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepoOverrideFactory implements Factory<ProfileHighlightSource> {
    private final Provider<Optional<ProfileHighlightSource>> overrideProvider;
    private final Provider<DefaultProfileHighlightSource> defaultProvider;

    private ProfileRepoOverrideFactory(Provider<Optional<ProfileHighlightSource>> overrideProvider,
                                       Provider<DefaultProfileHighlightSource> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public ProfileHighlightSource get() {
        // Both arguments are evaluated before resolveRepo runs, so the default source is built
        // even when an override exists.
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    public static ProfileHighlightSource newInstance(Optional<ProfileHighlightSource> maybeOverride,
                                                     DefaultProfileHighlightSource defaultRepo) {
        // checkNotNullFromProvides throws on a null result.
        return Preconditions.checkNotNullFromProvides(RepoProvider.Companion.resolveRepo(maybeOverride, defaultRepo));
    }
}
