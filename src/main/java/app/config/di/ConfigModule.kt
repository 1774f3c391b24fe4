/*
 * Wires the app's config pipeline into the Hilt singleton graph. Each of three repositories
 * (feature config, infrastructure client configurations, match user settings) gets its own named
 * AppConfigResolver reducer. Each repository and reducer pair is then wrapped in a
 * DefaultAppConfigSource and added to a multibound set. The unqualified AppConfigLoader is a
 * CompositeAppConfigLoader built from that source set, a set of three updaters and the
 * SwipeConfigRepository. A second loader, qualified by the defaultAppConfigLoader name, is a
 * DefaultAppConfigLoader that takes the same three repositories, bound into a set as
 * AppConfigRepository.
 */
package app.config.di

import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.domain.AppConfigResolver
import com.aa.swipe.main.config.domain.AppConfigSource
import com.aa.swipe.main.config.domain.AppConfigStateReducer
import com.aa.swipe.main.config.domain.CompositeAppConfigLoader
import com.aa.swipe.main.config.domain.DefaultAppConfigLoader
import com.aa.swipe.main.config.domain.DefaultAppConfigSource
import com.aa.swipe.main.config.repo.AppConfigRepository
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource
import com.elvodex.network.id.SessionStore
import app.config.loader.AppConfigUpdater
import app.config.loader.ClientConfigUpdater
import app.config.loader.LegacyAppConfigUpdater
import app.config.loader.MatchUserSettingsConfigUpdater
import app.coroutine.scope.CoroutineScopeProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton
import app.network.ApiRegistry
import app.remoteconfig.DiscoverMessageDrawerConfigParser
import app.remoteconfig.FeatureFlagsParser
import app.remoteconfig.PerfConfigParser
import app.remoteconfig.PhotoUpdateFlagParser
import app.remoteconfig.PushOptInBannerParser

/**
 * DI container for config‐related classes.
 */
@Module
@InstallIn(SingletonComponent::class)
class ConfigModule {

    // Qualifier names for the config state reducers
    companion object {
        const val featureConfigReducer = "FeatureConfigReducer"
        const val clientConfigurationsConfigReducer = "clientConfigurationsConfigReducer"
        const val matchUserSettingsConfigReducer = "MatchuserSettingsConfigReducer"
        const val defaultAppConfigLoader = "DefaultAppConfigLoader"
    }

    /**
     * The reducer and the repository here are both built from FeatureConfigRepository, so the
     * source parses data from the same repository its reducer resolves against.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideLegacyConfigSource(
        @Named(featureConfigReducer) reducer: AppConfigStateReducer,
        appConfigRepository: FeatureConfigRepository,
    ): AppConfigSource {
        // Each source gets a distinct rawKey, and @IntoSet adds it to the Set<AppConfigSource>
        // that provideAppConfig consumes.
        return DefaultAppConfigSource(
            rawKey = "CONFIG_LEGACY",
            parser = reducer,
            repo = appConfigRepository,
        )
    }

    /**
     * Same pattern as the legacy source, pairing the client-configurations reducer with
     * InfrastructureConfigRepository.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideClientConfigSource(
        @Named(clientConfigurationsConfigReducer) reducer: AppConfigStateReducer,
        configRepo: InfrastructureConfigRepository,
    ): AppConfigSource {
        return DefaultAppConfigSource(
            rawKey = "CONFIG_CLIENT_CONFIGURATIONS",
            parser = reducer,
            repo = configRepo,
        )
    }

    /**
     * Same pattern again, pairing the match-user-settings reducer with
     * MatchUserSettingsRepository.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideMatchUserSettingsConfigSource(
        @Named(matchUserSettingsConfigReducer) reducer: AppConfigStateReducer,
        configRepo: MatchUserSettingsRepository,
    ): AppConfigSource {
        return DefaultAppConfigSource(
            rawKey = "CONFIG_MATCH_USER_SETTINGS",
            parser = reducer,
            repo = configRepo,
        )
    }

    @Provides
    @Singleton
    @Named(featureConfigReducer)
    fun provideFeatureConfigUseCase(
        appConfigRepository: FeatureConfigRepository,
        userIdProvider: SessionStore,
    ): AppConfigStateReducer {
        return AppConfigResolver(
            appConfigRepository = appConfigRepository,
            userIdProvider = userIdProvider,
        )
    }

    @Provides
    @Singleton
    @Named(clientConfigurationsConfigReducer)
    fun provideClientConfigUseCase(
        configRepo: InfrastructureConfigRepository,
        userIdProvider: SessionStore,
    ): AppConfigStateReducer {
        return AppConfigResolver(
            appConfigRepository = configRepo,
            userIdProvider = userIdProvider,
        )
    }

    @Provides
    @Singleton
    @Named(matchUserSettingsConfigReducer)
    fun provideMatchUserSettingsUseCase(
        configRepo: MatchUserSettingsRepository,
        userIdProvider: SessionStore,
    ): AppConfigStateReducer {
        return AppConfigResolver(
            appConfigRepository = configRepo,
            userIdProvider = userIdProvider,
        )
    }

    @Provides
    @Singleton
    @Named(defaultAppConfigLoader)
    fun provideAppConfigUseCase(
        scope: CoroutineScopeProvider,
        repos: Set<@JvmSuppressWildcards AppConfigRepository>,
        appConfiguration: SwipeConfigRepository,
    ): AppConfigLoader {
        // The repository set is filled by the three bind functions at the end of the module.
        // @JvmSuppressWildcards on the set parameters stops Kotlin from emitting Set<? extends T>,
        // which Dagger would not match against the multibound Set<T>.
        return DefaultAppConfigLoader(
            coroutineScope = scope,
            appConfigRepositories = repos.toList(),
            swipeAppConfigurationRepository = appConfiguration,
        )
    }

    @Provides
    @Singleton
    fun provideAppConfig(
        appConfigSources: Set<@JvmSuppressWildcards AppConfigSource>,
        appConfigItems: Set<@JvmSuppressWildcards AppConfigUpdater>,
        appConfiguration: SwipeConfigRepository,
    ): AppConfigLoader {
        return CompositeAppConfigLoader(
            rawSources = appConfigSources.toList(),
            updaters = appConfigItems.toList(),
            appConfiguration = appConfiguration,
        )
    }

    @Provides
    @Singleton
    fun provideFeatureConfigRepository(
        settings: SettingsManager,
        networkClient: ApiRegistry,
        affinityConfigService: AffinityConfigRepository,
    ): FeatureConfigRepository {
        return FeatureConfigRepository(settings, networkClient, affinityConfigService)
    }

    /**
     * This repository is built from five parsers plus settings, network and service dependencies.
     * It is passed through by named arguments, so parameter order here does not need to match the
     * constructor.
     */
    @Provides
    @Singleton
    fun provideInfrastructureConfigRepository(
        adapter: FeatureFlagsParser,
        firebaseAdapter: PerfConfigParser,
        discoverPhotoUpdateAdapter: PhotoUpdateFlagParser,
        pushOptInBannerInboxAdapter: PushOptInBannerParser,
        discoverMessageDrawerAdapter: DiscoverMessageDrawerConfigParser,
        settings: SettingsManager,
        networkClient: ApiRegistry,
        infrastructureService: ClientConfigurationService,
    ): InfrastructureConfigRepository {
        return InfrastructureConfigRepository(
            settingsManager = settings,
            featureFlagAdapter = adapter,
            firebaseAdapter = firebaseAdapter,
            networkClient = networkClient,
            discoverPhotoUpdateAdapter = discoverPhotoUpdateAdapter,
            pushOptInBannerInboxAdapter = pushOptInBannerInboxAdapter,
            discoverMessageDrawerAdapter = discoverMessageDrawerAdapter,
            infrastructureService = infrastructureService,
        )
    }

    /**
     * As with the infrastructure repository, named arguments map the parameters even though their
     * order differs from the constructor call.
     */
    @Provides
    @Singleton
    fun provideUserSettingsConfigRepository(
        settings: SettingsManager,
        networkClient: ApiRegistry,
        scopeManager: CoroutineScopeProvider,
        profileService: ProfileRemoteDataSource,
    ): MatchUserSettingsRepository {
        return MatchUserSettingsRepository(
            settingsManager = settings,
            scopeManager = scopeManager,
            networkClient = networkClient,
            service = profileService,
        )
    }

    /**
     * Each updater provider contributes one AppConfigUpdater to the set passed to
     * CompositeAppConfigLoader. All three updaters wrap the injected SwipeConfigRepository.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideSwipeConfigItem(
        swipeAppConfiguration: SwipeConfigRepository,
    ): AppConfigUpdater {
        return LegacyAppConfigUpdater(
            swipeAppConfiguration = swipeAppConfiguration,
        )
    }

    @Provides
    @Singleton
    @IntoSet
    fun provideClientConfigItem(
        swipeAppConfiguration: SwipeConfigRepository,
    ): AppConfigUpdater {
        return ClientConfigUpdater(
            swipeAppConfiguration = swipeAppConfiguration,
        )
    }

    @Provides
    @Singleton
    @IntoSet
    fun provideMatchUserSettingsItem(
        swipeAppConfiguration: SwipeConfigRepository,
    ): AppConfigUpdater {
        return MatchUserSettingsConfigUpdater(
            swipeAppConfiguration = swipeAppConfiguration,
        )
    }

    /**
     * These bindings return the scoped repositories themselves, so the Set<AppConfigRepository>
     * holds the same instances used by the sources and reducers.
     */
    @Provides
    @Singleton
    @IntoSet
    fun bindFeatureConfigRepository(repo: FeatureConfigRepository): AppConfigRepository = repo

    @Provides
    @Singleton
    @IntoSet
    fun bindInfrastructureConfigRepository(
        repo: InfrastructureConfigRepository,
    ): AppConfigRepository = repo

    @Provides
    @Singleton
    @IntoSet
    fun bindUserSettingsConfigRepository(
        repo: MatchUserSettingsRepository,
    ): AppConfigRepository = repo
}
