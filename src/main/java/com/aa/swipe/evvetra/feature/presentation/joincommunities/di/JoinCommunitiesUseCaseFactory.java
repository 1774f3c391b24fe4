/*
 * Dagger factory yielding a JoinCommunitiesUseCase: get fetches an optional override and a
 * JoinCommunitiesUseCaseImpl default, then routes both through provideJoinCommunitiesUseCase,
 * where JoinCommunitiesProviders decides which instance is returned.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases.JoinCommunitiesUseCase;
import com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases.JoinCommunitiesUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JoinCommunitiesUseCaseFactory implements Factory<JoinCommunitiesUseCase> {
    /**
     * Supplies the Optional override; only JoinCommunitiesProviders reads its contents, never this
     * class.
     */
    private final Provider<Optional<JoinCommunitiesUseCase>> overrideProvider;
    private final Provider<JoinCommunitiesUseCaseImpl> defaultProvider;

    private JoinCommunitiesUseCaseFactory(Provider<Optional<JoinCommunitiesUseCase>> provider, Provider<JoinCommunitiesUseCaseImpl> provider2) {
        this.overrideProvider = provider;
        this.defaultProvider = provider2;
    }

    /**
     * A null from provideCommunityUseCase throws NullPointerException; being static, this can
     * be called without a factory instance.
     */
    public static JoinCommunitiesUseCase provideJoinCommunitiesUseCase(Optional<JoinCommunitiesUseCase> optional, JoinCommunitiesUseCaseImpl joinCommunitiesUseCaseImpl) {
        return Preconditions.checkNotNullFromProvides(JoinCommunitiesProviders.Companion.provideCommunityUseCase(optional, joinCommunitiesUseCaseImpl));
    }

    @Override
    public JoinCommunitiesUseCase get() {
        // The override provider is called before the default one, and the default instance is
        // requested on every call whether or not it ends up being returned.
        return provideJoinCommunitiesUseCase(this.overrideProvider.get(), this.defaultProvider.get());
    }
}
