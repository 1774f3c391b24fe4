/*
 * Binds the live-streaming feature's interfaces to their Sns implementations in the Hilt singleton
 * graph. The network sources receive LiveStreamingApi through a Provider. That API is read from
 * the NetworkClient clients map keyed by interface class, while provideLiveApiClientFactory adds a
 * ClientFactory for it to an @Api-qualified set. The config, session and user repositories, the
 * image loader and the economy manager feed SnsLiveProvider. The initializer, the user repository
 * and the follow indicator take SnsLiveProvider as a dagger Lazy, so it is built only on their
 * first get(). Providers marked @Singleton share one instance, and unscoped ones build a new
 * object for every injection.
 */
package com.aa.swipe.tmg.di

import android.content.Context
import androidx.work.WorkManager
import com.aa.swipe.api.network.NetworkClient
import com.aa.swipe.api.network.annotations.Api
import com.aa.swipe.api.network.api.ClientFactory
import com.aa.swipe.api.network.api.GenericApiClientFactory
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import com.aa.swipe.push.di.ShallowAppLinkType
import com.aa.swipe.settings.ResetLiveSession
import com.aa.swipe.swipe.FollowLiveUserIndicator
import com.aa.swipe.swipe.LiveIndicatorRepository
import com.aa.swipe.termsofservice.TermsOfServiceRepository
import com.aa.swipe.tmg.domain.SnsLiveEconomyManager
import com.aa.swipe.tmg.domain.SnsLiveFollowLiveUserIndicator
import com.aa.swipe.tmg.domain.SnsLiveInitializer
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.domain.SnsLiveResetLiveSession
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.network.LiveStreamingApi
import com.aa.swipe.tmg.network.SnsConfigNetworkSource
import com.aa.swipe.tmg.network.SnsLiveConfigNetworkSource
import com.aa.swipe.tmg.network.SnsLiveSessionNetworkSource
import com.aa.swipe.tmg.network.SnsSessionNetworkSource
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsLiveConfigRepository
import com.aa.swipe.tmg.repos.SnsLiveIndicatorRepository
import com.aa.swipe.tmg.repos.SnsLiveSessionRepository
import com.aa.swipe.tmg.repos.SnsLiveUserRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import com.aa.swipe.tmg.ui.SwipeTmgImageLoader
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.squareup.picasso.Picasso
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.services.SnsServiceLocator
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal object TmgModule {
    /**
     * Unscoped, so each injection gets a new source; passing a Provider defers resolving
     * LiveStreamingApi, and the missing-client check in provideLiveStreamingApi, to each get() the
     * source makes.
     */
    @Provides
    fun provideSnsConfigNetworkSource(liveStreamingApi: Provider<LiveStreamingApi>): SnsConfigNetworkSource {
        return SnsLiveConfigNetworkSource(liveStreamingApi)
    }

    /**
     * Singleton, so every consumer shares one config repository.
     */
    @Provides
    @Singleton
    fun provideSnsConfigRepository(
        networkSource: SnsConfigNetworkSource,
        prefs: Prefs,
        scope: CoroutineScopeManager,
        termsOfServiceRepository: TermsOfServiceRepository,
        context: Context,
        config: AppConfiguration
    ): SnsConfigRepository {
        // The final argument is the network name, read from string resources once when the
        // repository is built.
        return SnsLiveConfigRepository(
            networkSource,
            prefs,
            scope,
            termsOfServiceRepository,
            context,
            config,
            context.getString(R.string.live_stream_network_name)
        )
    }

    /**
     * Singleton, so the instance handed to SnsLiveProvider is the same one any other consumer of
     * EconomyManager receives.
     */
    @Provides
    @Singleton
    fun provideSnsEconomyManager(): EconomyManager {
        return SnsLiveEconomyManager()
    }

    /**
     * One locator shared app-wide, created with no arguments.
     */
    @Provides
    @Singleton
    fun provideSnsServiceLocator(): SnsServiceLocator {
        return SnsServiceLocator()
    }

    /**
     * Unscoped, like the config source, and also deferring API resolution through the Provider.
     */
    @Provides
    fun provideSnsSessionNetworkSource(liveStreamingApi: Provider<LiveStreamingApi>): SnsSessionNetworkSource {
        return SnsLiveSessionNetworkSource(liveStreamingApi)
    }

    /**
     * Unscoped, so each consumer gets its own repository wrapping a newly built session network
     * source.
     */
    @Provides
    fun provideSnsSessionRepository(networkSource: SnsSessionNetworkSource): SnsSessionRepository {
        return SnsLiveSessionRepository(networkSource)
    }

    /**
     * Lazy keeps SnsLiveProvider and its repositories unbuilt until the initializer first calls
     * get(); later calls on the same Lazy return that instance.
     */
    @Provides
    @Singleton
    fun provideSnsLiveInitializer(
        @ApplicationContext context: Context,
        snsLiveProvider: Lazy<SnsLiveProvider>,
        scope: CoroutineScopeManager,
        snsConfigRepository: SnsConfigRepository
    ): SnsLiveInitializer {
        return SnsLiveInitializer(snsLiveProvider, scope, snsConfigRepository, context)
    }

    /**
     * SnsLiveProvider itself needs SnsUserRepository, so the Lazy here is what lets Dagger resolve
     * the cycle SnsLiveProvider → SnsUserRepository → SnsLiveProvider; a plain parameter would
     * fail the graph.
     */
    @Provides
    fun provideSnsUserRepository(snsLiveProvider: Lazy<SnsLiveProvider>): SnsUserRepository {
        return SnsLiveUserRepository(snsLiveProvider)
    }

    /**
     * Unscoped; each injection wraps the shared Picasso in a new SwipeTmgImageLoader.
     */
    @Provides
    fun provideSnsImageLoader(
        @ApplicationContext context: Context,
        picasso: Picasso
    ): SnsImageLoader {
        return SwipeTmgImageLoader(context, picasso)
    }

    /**
     * Dependencies are taken directly, so building the provider also builds the image loader,
     * session and user repositories; the config repository and economy manager are the shared
     * singletons.
     */
    @Provides
    @Singleton
    fun provideLiveProvider(
        imageLoader: SnsImageLoader,
        snsConfigRepository: SnsConfigRepository,
        snsSessionRepository: SnsSessionRepository,
        snsUserRepository: SnsUserRepository,
        economyManager: EconomyManager,
        scope: CoroutineScopeManager
    ): SnsLiveProvider {
        return SnsLiveProvider(
            imageLoader,
            snsConfigRepository,
            snsSessionRepository,
            snsUserRepository,
            economyManager,
            scope
        )
    }

    /**
     * WorkManager is resolved from the context once, when the singleton reminder is built.
     */
    @Provides
    @Singleton
    internal fun provideLiveStreamReminder(
        context: Context,
        snsConfigRepository: SnsConfigRepository,
        scope: CoroutineScopeManager
    ): LiveStreamReminder {
        return LiveStreamReminder(
            snsConfigRepository,
            scope,
            WorkManager.getInstance(context)
        )
    }

    /**
     * Unscoped, so the map lookup repeats on every injection or Provider.get().
     */
    @Provides
    internal fun provideLiveStreamingApi(networkClient: NetworkClient): LiveStreamingApi {
        // Fails with an IllegalStateException whose message reads "LiveStreamingApi is missing."
        // when no client was registered under that class key.
        if (!networkClient.clients.containsKey(LiveStreamingApi::class.java)) {
            throw IllegalStateException("${LiveStreamingApi::class.java.simpleName} is missing.")
        }
        // The cast relies on the value stored under the LiveStreamingApi key being of that type.
        return networkClient.clients[LiveStreamingApi::class.java] as LiveStreamingApi
    }

    @Api
    @Provides
    @IntoSet
    internal fun provideLiveApiClientFactory(@Named("SSLRetrofit") retrofit: Provider<Retrofit>): ClientFactory<*> {
        return GenericApiClientFactory(retrofit, LiveStreamingApi::class.java)
    }

    /**
     * Unscoped; each consumer gets a reset object holding its own session repository.
     */
    @Provides
    internal fun provideResetLiveSession(
        snsSessionRepository: SnsSessionRepository,
        scope: CoroutineScopeManager
    ): ResetLiveSession {
        return SnsLiveResetLiveSession(snsSessionRepository, scope)
    }

    /**
     * Building this singleton builds the initializer at once but leaves SnsLiveProvider behind its
     * Lazy.
     */
    @Provides
    @Singleton
    fun provideFollowLiveUserIndicator(
        liveUserRepoIndicatorRepository: LiveIndicatorRepository,
        snsLiveProviderLazy: Lazy<SnsLiveProvider>,
        scope: CoroutineScopeManager,
        snsLiveInitializer: SnsLiveInitializer,
        snsConfigRepository: SnsConfigRepository
    ): FollowLiveUserIndicator {
        return SnsLiveFollowLiveUserIndicator(
            liveUserRepoIndicatorRepository,
            snsLiveProviderLazy,
            snsLiveInitializer,
            snsConfigRepository,
            scope
        )
    }

    /**
     * Singleton shared by the follow indicator and any other LiveIndicatorRepository consumer.
     */
    @Provides
    @Singleton
    fun provideLiveIndicatorRepository(
        settingsManager: SettingsManager,
        snsConfigRepository: SnsConfigRepository,
        scope: CoroutineScopeManager
    ): LiveIndicatorRepository {
        return SnsLiveIndicatorRepository(settingsManager, snsConfigRepository, scope)
    }

    /**
     * Adds a NavMenuOption map entry under the key "tmglivestreaming"; a second entry with the
     * same key fails the Dagger build.
     */
    @Provides
    @Singleton
    @IntoMap
    @ShallowAppLinkType("tmglivestreaming")
    fun provideLiveNavMenuOption(): NavMenuOption {
        return SnsLiveNavMenuOption.LiveStreaming
    }
}
