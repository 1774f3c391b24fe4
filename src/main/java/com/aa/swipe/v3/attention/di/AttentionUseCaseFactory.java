/*
 * Creates the send-interaction use case from four dependencies: a DispatcherProvider, the
 * interactions repository, the member balance manager and the affinity counts provider. get
 * fetches each from its provider and hands them to AttentionModule, whose result is returned after
 * a null check. The static method allows the same construction without providers.
 */
package com.aa.swipe.v3.attention.di;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase;

import coroutine.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseFactory implements Factory<SendInteractionUseCase> {
    private final Provider<DispatcherProvider> scopeProvider;

    private final Provider<InteractionsRepository> interactionsRepoProvider;

    private final Provider<MemberBalanceManager> memberManagerProvider;

    private final Provider<AffinityCountsProvider> affinityCountsProvider;

    private AttentionUseCaseFactory(Provider<DispatcherProvider> scopeProvider,
            Provider<InteractionsRepository> interactionsRepoProvider,
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<AffinityCountsProvider> affinityCountsProvider) {
        this.scopeProvider = scopeProvider;
        this.interactionsRepoProvider = interactionsRepoProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.affinityCountsProvider = affinityCountsProvider;
    }

    @Override
    public SendInteractionUseCase get() {
        // All four providers are read on each call, in the order provideAttentionUseCase declares
        // its parameters; since the four types differ, a swapped argument would not compile.
        return provideAttentionUseCase(scopeProvider.get(), interactionsRepoProvider.get(), memberManagerProvider.get(), affinityCountsProvider.get());
    }

    public static SendInteractionUseCase provideAttentionUseCase(DispatcherProvider dispatcher,
            InteractionsRepository interactionsRepo, MemberBalanceManager memberManager,
            AffinityCountsProvider affinityCountsProvider) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(AttentionModule.INSTANCE.provideAttentionUseCase(dispatcher, interactionsRepo, memberManager, affinityCountsProvider));
    }
}
