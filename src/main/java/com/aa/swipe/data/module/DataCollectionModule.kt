/*
 * Hilt module for the singleton component that builds the data collection repository from Moshi,
 * both API clients and the key manager, and provides one shared compliance manager.
 */
package com.aa.swipe.data.module

import com.aa.swipe.api.AnonymousApi
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.data.repo.DataCollectionRepo
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@InstallIn(SingletonComponent::class)
@Module
object DataCollectionModule {
    /**
     * Not scoped, so each injection builds a new repository.
     */
    @Provides
    fun createDataCollectionRepo(
        moshi: Moshi,
        swipeApi: Provider<SwipeApi>,
        anonymousApi: Provider<AnonymousApi>,
        apiKeyManager: ApiKeyManager
    ): DataCollectionRepo {
        // Both API providers are resolved here, when the repository is created.
        return DataCollectionRepo(moshi, swipeApi.get(), anonymousApi.get(), apiKeyManager)
    }

    /**
     * Provides a singleton instance of the [TrackingComplianceManager], built from a
     * provider of the [DataCollectionRepo].
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    @Singleton
    @Provides
    fun provideTrackingComplianceManager(
        dataCollectionRepo: Provider<DataCollectionRepo>
    ): TrackingComplianceManager {
        // This passes the provider itself; a repository is built only when get() is called on it,
        // and each call builds a new one because the binding above is unscoped.
        return TrackingComplianceManager(dataCollectionRepo)
    }
}
