/*
 * Wires the feature-status objects by hand. An expiring in-memory cache of FeaturesStatus goes
 * into the repository. The resulting source, together with the boost, super-like, subscription,
 * dispatcher and balance-manager dependencies, goes into the refresh use case.
 */
package com.aa.swipe.v3.featurestatus.di

import featuresource.FeatureStatusSource
import app.features.FeaturesStatus
import javax.inject.Provider
import boost.BoostHandler
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.v3.common.cache.ExpiringCache
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase
import coroutine.dispatch.DispatcherProvider
import subscription.SubscriptionSummaryStore
import superlike.repo.SuperLikesRepo

object FeatureStatusModule {

    /**
     * Each call returns a new empty cache, so two holders share cached status only if the same
     * instance is passed to both.
     */
    fun provideMemCache(): ExpiringCache<FeaturesStatus> {
        return ExpiringCache()
    }

    fun createFeaturesStatusRepo(
        serviceProvider: Provider<AffinityConfigRepository>,
        memCache: ExpiringCache<FeaturesStatus>,
        scope: DispatcherProvider
    ): FeatureStatusRepository {
        return FeatureStatusRepository(serviceProvider, memCache, scope)
    }

    fun createStatusUseCase(
        featuresStatusRepo: FeatureStatusSource,
        boostRepo: BoostHandler,
        galteRexRepo: SuperLikesRepo,
        subscriptionSummaryRepo: SubscriptionSummaryStore,
        scope: DispatcherProvider,
        memberManagerProvider: Provider<MemberBalanceManager>
    ): RefreshFeatureStatusUseCase {
        // The balance manager stays behind a Provider, and the use case calls get on it only after
        // a non-null status has been fetched.
        return RefreshFeatureStatusUseCase(
            memberManagerProvider,
            featuresStatusRepo,
            boostRepo,
            galteRexRepo,
            subscriptionSummaryRepo,
            scope
        )
    }
}
