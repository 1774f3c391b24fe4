/*
 * Dagger factory for JoinCommunitiesResources built from a single optional input: each get call
 * fetches the Optional from its provider and resolves it through the static
 * provideJoinCommunitiesOverride, which JoinCommunitiesProviders backs.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.di;

import java.util.Optional;

import app.evvetra.resources.JoinCommunitiesResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JoinCommunitiesOverrideFactory implements Factory<JoinCommunitiesResources> {
    private final Provider<Optional<JoinCommunitiesResources>> overrideProvider;

    private JoinCommunitiesOverrideFactory(Provider<Optional<JoinCommunitiesResources>> provider) {
        this.overrideProvider = provider;
    }

    /**
     * No fallback instance is passed, so everything rests on the Optional and
     * provideDefaultCommunityListing; a null from it throws NullPointerException.
     */
    public static JoinCommunitiesResources provideJoinCommunitiesOverride(Optional<JoinCommunitiesResources> optional) {
        return Preconditions.checkNotNullFromProvides(JoinCommunitiesProviders.Companion.provideDefaultCommunityListing(optional));
    }

    @Override
    public JoinCommunitiesResources get() {
        // Nothing is cached, so every call fetches the Optional anew and repeats the
        // JoinCommunitiesProviders call.
        return provideJoinCommunitiesOverride(this.overrideProvider.get());
    }
}
