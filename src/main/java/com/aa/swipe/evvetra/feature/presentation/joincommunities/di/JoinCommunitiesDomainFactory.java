/*
 * Dagger factory yielding a CommunityRepository: get fetches an optional override and a
 * CommunityRepositoryImpl on each call and passes them to the static provideJoinCommunitiesDomain.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.joincommunities.domain.CommunityRepository;
import com.aa.swipe.evvetra.feature.presentation.joincommunities.domain.CommunityRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JoinCommunitiesDomainFactory implements Factory<CommunityRepository> {
    private final Provider<Optional<CommunityRepository>> overrideProvider;
    private final Provider<CommunityRepositoryImpl> defaultProvider;

    private JoinCommunitiesDomainFactory(Provider<Optional<CommunityRepository>> provider, Provider<CommunityRepositoryImpl> provider2) {
        this.overrideProvider = provider;
        this.defaultProvider = provider2;
    }

    public static CommunityRepository provideJoinCommunitiesDomain(Optional<CommunityRepository> optional, CommunityRepositoryImpl communityRepositoryImpl) {
        // JoinCommunitiesProviders.provideCommunityRepository picks the instance, and a null
        // result throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(JoinCommunitiesProviders.Companion.provideCommunityRepository(optional, communityRepositoryImpl));
    }

    @Override
    public CommunityRepository get() {
        // Arguments are evaluated left to right, so the override provider runs first and a
        // CommunityRepositoryImpl is still obtained when an override exists.
        return provideJoinCommunitiesDomain(this.overrideProvider.get(), this.defaultProvider.get());
    }
}
