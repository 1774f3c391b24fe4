package com.aa.swipe.v3.featurestatus.di

import featuresource.FeatureStatusSource
import app.features.FeaturesStatus2
import javax.inject.Provider
import boost.BoostHandler
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.config.service.ConfigService
import com.aa.swipe.v3.common.cache.ExpiringCache
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase
import coroutine.dispatch.DispatcherProvider
import subscription.SubscriptionSummaryStore
import com.aa.swipe.galterex.modal.viewmodel.GalteRexRepo

object FeatureStatusModule {

    /**
     * Each call returns a new, empty cache.
     */
    fun provideMemCache(): ExpiringCache<FeaturesStatus2> {
        return ExpiringCache()
    }

    /**
     * ConfigService comes in as a Provider, so the repository gets it through the provider rather
     * than as an instance.
     */
    fun createFeaturesStatusRepo(
        serviceProvider: Provider<ConfigService>,
        memCache: ExpiringCache<FeaturesStatus2>,
        scope: DispatcherProvider
    ): FeatureStatusRepository {
        return FeatureStatusRepository(serviceProvider, memCache, scope)
    }

    /**
     * MemberBalanceManager comes in as a Provider and is resolved with get() only after a refresh
     * has produced a status.
     */
    fun createStatusUseCase(
        featuresStatusRepo: FeatureStatusSource,
        boostRepo: BoostHandler,
        galteRexRepo: GalteRexRepo,
        subscriptionSummaryRepo: SubscriptionSummaryStore,
        scope: DispatcherProvider,
        memberManagerProvider: Provider<MemberBalanceManager>
    ): RefreshFeatureStatusUseCase {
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
