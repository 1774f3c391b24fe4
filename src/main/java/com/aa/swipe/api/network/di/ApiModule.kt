/*
 * Registers one GenericApiClientFactory per API interface into an @Api set, each bound to a
 * differently named Retrofit provider. That set is wrapped in a singleton NetworkClient. The
 * per-API providers pull the live client out of NetworkClient's map by interface class. They are
 * unscoped, so each injection reads the current map: a client injected before a later initialize
 * keeps the old instance, and an injection before the first initialize throws.
 */
package com.aa.swipe.api.network.di

import com.aa.swipe.api.AnonymousApi
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.network.domains.adtracking.api.AdTrackingApi
import com.aa.swipe.api.network.NetworkClient
import com.aa.swipe.api.network.annotations.Api
import com.aa.swipe.api.network.api.ClientFactory
import com.aa.swipe.api.network.api.GenericApiClientFactory
import com.aa.swipe.dynamicurls.api.DynamicUrlApi
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Dispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * Taking a Provider instead of a Retrofit delays building Retrofit until createClient runs,
     * which NetworkClient does only after updating the config.
     */
    @Provides
    @IntoSet
    @Api
    fun provideAnonymousClientFactory(
        @Named("AnonRetrofit") retrofit: Provider<Retrofit>
    ): ClientFactory<*> {
        return GenericApiClientFactory(retrofit, AnonymousApi::class.java)
    }

    @Provides
    @IntoSet
    @Api
    fun provideDynamicUrlClientFactory(
        @Named("DynamicUrlRetrofit") retrofit: Provider<Retrofit>
    ): ClientFactory<*> {
        return GenericApiClientFactory(retrofit, DynamicUrlApi::class.java)
    }

    @Provides
    @IntoSet
    @Api
    fun provideSwipeClientFactory(
        @Named("SSLRetrofit") retrofit: Provider<Retrofit>
    ): ClientFactory<*> {
        return GenericApiClientFactory(retrofit, SwipeApi::class.java)
    }

    @Provides
    @IntoSet
    @Api
    fun provideTrackingClientFactory(
        @Named("TrackingRetrofit") retrofit: Provider<Retrofit>
    ): ClientFactory<*> {
        return GenericApiClientFactory(retrofit, AdTrackingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideNetworkClient(
        @Api clientFactories: Set<@JvmSuppressWildcards ClientFactory<*>>,
        dynamicUrlPrefs: DynamicUrlPrefs,
        networkConfigUpdater: NetworkConfigUpdater,
        dispatcher: Dispatcher
    ): NetworkClient {
        // The multibound Set has no defined order, and toList only adapts it to the constructor's
        // List parameter.
        return NetworkClient(clientFactories.toList(), dynamicUrlPrefs, networkConfigUpdater, dispatcher)
    }

    @Provides
    fun provideSwipeApi(networkClient: NetworkClient): SwipeApi {
        // Throws IllegalStateException when initialize has not yet run, because the map stays
        // empty until then.
        if (!networkClient.clients.containsKey(SwipeApi::class.java)) {
            throw IllegalStateException("${SwipeApi::class.java.simpleName} is missing.")
        }

        // The cast holds because the key is the interface that the stored proxy implements.
        return networkClient.clients[SwipeApi::class.java] as SwipeApi
    }

    @Provides
    fun provideTrackingApi(networkClient: NetworkClient): AdTrackingApi {
        // Same lookup and failure rule as provideSwipeApi, keyed by AdTrackingApi.
        if (!networkClient.clients.containsKey(AdTrackingApi::class.java)) {
            throw IllegalStateException("${AdTrackingApi::class.java.simpleName} is missing.")
        }

        return networkClient.clients[AdTrackingApi::class.java] as AdTrackingApi
    }

    @Provides
    fun provideAnonymousApi(networkClient: NetworkClient): AnonymousApi {
        // Same lookup and failure rule as provideSwipeApi, keyed by AnonymousApi.
        if (!networkClient.clients.containsKey(AnonymousApi::class.java)) {
            throw IllegalStateException("${AnonymousApi::class.java.simpleName} is missing.")
        }

        return networkClient.clients[AnonymousApi::class.java] as AnonymousApi
    }
}
