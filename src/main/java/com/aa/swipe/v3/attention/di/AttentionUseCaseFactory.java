package com.aa.swipe.v3.attention.di;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase;

import coroutine.dispatch.DispatcherProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseFactory implements c_2<SendInteractionUseCase> {
    private final g_2<DispatcherProvider> scopeProvider;

    private final g_2<InteractionsRepository> interactionsRepoProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<AffinityCountsProvider> affinityCountsProvider;

    private AttentionUseCaseFactory(g_2<DispatcherProvider> scopeProvider,
            g_2<InteractionsRepository> interactionsRepoProvider,
            g_2<MemberBalanceManager> memberManagerProvider,
            g_2<AffinityCountsProvider> affinityCountsProvider) {
        this.scopeProvider = scopeProvider;
        this.interactionsRepoProvider = interactionsRepoProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.affinityCountsProvider = affinityCountsProvider;
    }

    @Override
    public SendInteractionUseCase get() {
        // All four providers are read on every call; nothing is cached here, so each get() goes
        // back to AttentionModule.
        return provideAttentionUseCase(scopeProvider.get(), interactionsRepoProvider.get(), memberManagerProvider.get(), affinityCountsProvider.get());
    }

    /**
     * The parameter named dispatcher receives what get() reads from scopeProvider; both are
     * DispatcherProvider.
     */
    public static SendInteractionUseCase provideAttentionUseCase(DispatcherProvider dispatcher,
            InteractionsRepository interactionsRepo, MemberBalanceManager memberManager,
            AffinityCountsProvider affinityCountsProvider) {
        return f_2.d(AttentionModule.INSTANCE.provideAttentionUseCase(dispatcher, interactionsRepo, memberManager, affinityCountsProvider));
    }
}
