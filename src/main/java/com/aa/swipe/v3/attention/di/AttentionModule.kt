/*
 * Builds the attention feature's concrete default implementations from injected dependencies. The
 * repository gets a feed item cache and a dispatcher provider. The send use case gets the
 * dispatcher provider plus the interactions, member balance and affinity count sources.
 * AttentionBindings then chooses between these defaults and any overrides.
 */
package com.aa.swipe.v3.attention.di

import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.v3.attention.data.AttentionRepositoryImpl
import com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import app.feed.item.FeedItem

object AttentionModule {
    /**
     * The repository keeps no state of its own; what it stores lives in the cache passed in here.
     */
    fun provideAttentionRepository(
        memCache: ExpiringCache<FeedItem>,
        scope: DispatcherProvider,
    ) = AttentionRepositoryImpl(
        memCache = memCache,
        scope = scope,
    )

    fun provideAttentionUseCase(
        scope: DispatcherProvider,
        interactionsRepo: InteractionsRepository,
        memberManager: MemberBalanceManager,
        affinityCountsProvider: AffinityCountsProvider,
    ) = SendInteractionUseCase(
        scope = scope,
        repo = interactionsRepo,
        memberManager = memberManager,
        countsProvider = affinityCountsProvider,
    )
}
