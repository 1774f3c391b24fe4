/*
 * Dagger Hilt module that builds the app-config graph as singletons. Each of its two pipelines
 * goes data source to repository, then to a named reducer, then to a SwipeAppConfigSource tagged
 * with a type from AppConfigSourceTypes. The sources and config items are gathered into qualified
 * multibound sets and given to SwipeAppConfigLoader under loadAppConfigKey. The same repositories,
 * bound as AppConfigRepository into a separate set, go to ResetAppConfigCacheLoader under
 * resetAppConfigKey. The @Source, @Item and @AppConfigRepositoryKey qualifiers keep these three
 * sets apart even though they flow through the same graph.
 */
package com.aa.swipe.main.config.di

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.domain.AppConfigLoader.Companion.loadAppConfigKey
import com.aa.swipe.main.config.domain.AppConfigLoader.Companion.resetAppConfigKey
import com.aa.swipe.main.config.domain.AppConfigReducer
import com.aa.swipe.main.config.domain.AppConfigSource
import com.aa.swipe.main.config.domain.AppConfigSourceTypes.CONFIG_APP_FEATURE_CONFIG
import com.aa.swipe.main.config.domain.AppConfigSourceTypes.CONFIG_LEGACY
import com.aa.swipe.main.config.domain.ResetAppConfigCacheLoader
import com.aa.swipe.main.config.domain.SwipeAppConfigLoader
import com.aa.swipe.main.config.domain.SwipeAppConfigReducer
import com.aa.swipe.main.config.domain.SwipeAppConfigSource
import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import com.aa.swipe.main.config.domain.appconfigitems.AppFeatureConfigurationConfigItem
import com.aa.swipe.main.config.domain.appconfigitems.FeatureConfigAppConfigItem
import com.aa.swipe.main.config.repo.AppConfigRepository
import com.aa.swipe.main.config.repo.appfeatureconfiguration.AppFeatureConfigurationDataSource
import com.aa.swipe.main.config.repo.appfeatureconfiguration.AppFeatureConfigurationRepository
import com.aa.swipe.main.config.repo.appfeatureconfiguration.SwipeAppFeatureConfigurationDataSource
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigDataSource
import com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository
import com.aa.swipe.main.config.repo.featureconfig.SwipeFeatureConfigDataSource
import com.aa.swipe.swipe.UsersManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppConfigModule {
    /**
     * Being a singleton, this repository is the one instance shared by its reducer, its config
     * source and the reset set.
     */
    @Provides
    @Singleton
    fun createAppFeatureConfigurationRepository(
        moshi: Moshi,
        settings: SettingsManager,
        dataSource: AppFeatureConfigurationDataSource,
    ) = AppFeatureConfigurationRepository(
        moshi,
        settings,
        dataSource,
    )

    /**
     * The repository also receives the AppFeatureConfigurationDataSource singleton, so it shares
     * that instance with the app feature configuration repository.
     */
    @Provides
    @Singleton
    fun createFeatureConfigRepository(
        moshi: Moshi,
        settings: SettingsManager,
        dataSource: FeatureConfigDataSource,
        appFeatureConfigurationDataSource: AppFeatureConfigurationDataSource
    ) = FeatureConfigRepository(
        moshi,
        settings,
        dataSource,
        appFeatureConfigurationDataSource
    )

    @Provides
    @Singleton
    @Named(loadAppConfigKey)
    fun createSwipeAppConfigLoader(
        @Source
        appConfigSources: Set<@JvmSuppressWildcards AppConfigSource>,
        @Item
        appConfigItems: Set<@JvmSuppressWildcards AppConfigItem>
    ): AppConfigLoader {
        // Converting to lists fixes the collections handed to the loader; the sets have already
        // collapsed equal elements.
        return SwipeAppConfigLoader(
            appConfigSources.toList(),
            appConfigItems.toList()
        )
    }

    @Provides
    @Singleton
    @Named(resetAppConfigKey)
    fun createResetAppConfigCacheLoader(
        scope: CoroutineScopeManager,
        @AppConfigRepositoryKey
        repos: Set<@JvmSuppressWildcards AppConfigRepository>
    ): AppConfigLoader {
        return ResetAppConfigCacheLoader(
            scope,
            repos.toList()
        )
    }

    /**
     * Returns the same singleton FeatureConfigRepository, upcast, so a cache reset acts on the
     * instance the legacy source and reducer use.
     */
    @Provides
    @IntoSet
    @Singleton
    @AppConfigRepositoryKey
    fun createFeatureConfigAppConfigRepository(
        repo: FeatureConfigRepository
    ): AppConfigRepository {
        // No wrapping: the set element is the repository itself.
        return repo
    }

    /**
     * Same upcast for AppFeatureConfigurationRepository, the second member this module adds to the
     * reset set.
     */
    @Provides
    @IntoSet
    @Singleton
    @AppConfigRepositoryKey
    fun createAppFeatureConfigAppConfigRepository(
        repo: AppFeatureConfigurationRepository
    ): AppConfigRepository {
        return repo
    }

    @Provides
    @IntoSet
    @Singleton
    @Source
    fun createLegacyConfigSource(
        @Named(featureConfigReducer)
        reducer: AppConfigReducer,
        appConfigRepository: FeatureConfigRepository
    ): AppConfigSource {
        // The reducer and the data source here are both built on the one FeatureConfigRepository
        // singleton.
        return SwipeAppConfigSource(
            type = CONFIG_LEGACY,
            reducer = reducer,
            dataSource = appConfigRepository
        )
    }

    @Provides
    @IntoSet
    @Singleton
    @Source
    fun createAppFeatureConfigSource(
        @Named(appFeatureConfigReducer)
        reducer: AppConfigReducer,
        appConfigRepository: AppFeatureConfigurationRepository
    ): AppConfigSource {
        // Pairs the appFeatureConfigReducer reducer with AppFeatureConfigurationRepository under
        // type CONFIG_APP_FEATURE_CONFIG.
        return SwipeAppConfigSource(
            type = CONFIG_APP_FEATURE_CONFIG,
            reducer = reducer,
            dataSource = appConfigRepository
        )
    }

    @Provides
    @IntoSet
    @Singleton
    @Item
    fun createFeatureConfigAppConfigItem(): AppConfigItem {
        // FeatureConfigManager is passed as an object reference, not constructed here.
        return FeatureConfigAppConfigItem(FeatureConfigManager)
    }

    @Provides
    @IntoSet
    @Singleton
    @Item
    fun createAppFeatureConfigurationConfigItem(): AppConfigItem {
        return AppFeatureConfigurationConfigItem(FeatureConfigManager)
    }

    @Provides
    @Singleton
    @Named(featureConfigReducer)
    fun createFeatureConfigReducer(
        appConfigRepository: FeatureConfigRepository,
        usersManager: UsersManager
    ): AppConfigReducer {
        return SwipeAppConfigReducer(
            appConfigRepository,
            usersManager
        )
    }

    @Provides
    @Singleton
    @Named(appFeatureConfigReducer)
    fun createAppFeatureConfigurationReducer(
        appConfigRepository: AppFeatureConfigurationRepository,
        usersManager: UsersManager
    ): AppConfigReducer {
        return SwipeAppConfigReducer(
            appConfigRepository,
            usersManager
        )
    }

    @Provides
    @Singleton
    fun createFeatureConfigDataSource(): FeatureConfigDataSource {
        return SwipeFeatureConfigDataSource()
    }

    /**
     * Injecting Provider<SwipeApi> rather than SwipeApi lets this singleton be built without
     * building SwipeApi at the same time.
     */
    @Provides
    @Singleton
    fun createAppFeatureConfigurationDataSource(
        moshi: Moshi,
        usersManager: UsersManager,
        api: Provider<SwipeApi>,
    ): AppFeatureConfigurationDataSource {
        return SwipeAppFeatureConfigurationDataSource(
            moshi,
            usersManager,
            api
        )
    }

    /**
     * These strings are used on both the reducer providers and the source parameters, so both
     * sides must change together.
     */
    companion object {
        const val featureConfigReducer = "FeatureConfigReducer"
        const val appFeatureConfigReducer = "AppFeatureConfigurationReducer"
    }
}
