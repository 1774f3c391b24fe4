/*
 * Supplies live-streaming bindings to the activity-retained component, so each scoped provider
 * yields one instance shared for that component's lifetime. Several providers take SnsLiveProvider
 * as a Lazy, which defers building it until an instance first calls get(). Two LiveOptOut bindings
 * differ only by their @Named qualifier, and one provider adds a config item to a multibound set.
 * The final binding is deliberately null.
 */
package com.aa.swipe.tmg.di

import androidx.annotation.Nullable
import com.aa.swipe.connections.ConnectionsCarousel
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.experience.AdditionalExperienceProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.ConfigItem
import com.aa.swipe.main.config.ConfigKey
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.nav.manager.NavManager
import com.aa.swipe.ratecard2.SubscribeRepo
import com.aa.swipe.settings.StopLiveSettingsOption
import com.aa.swipe.swipe.LiveIndicatorRepository
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.tmg.domain.DefaultSnsLiveBalance
import com.aa.swipe.tmg.domain.LiveStreamEnabledConfigItem
import com.aa.swipe.tmg.domain.RetrieveMarqueeItems
import com.aa.swipe.tmg.domain.SnsLiveBalance
import com.aa.swipe.tmg.domain.SnsLiveInitializer
import com.aa.swipe.tmg.domain.SnsLiveProductCatalog
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.domain.SnsProductCatalog
import com.aa.swipe.tmg.domain.optout.LiveOptOut
import com.aa.swipe.tmg.domain.optout.PermanentOptOutLive
import com.aa.swipe.tmg.domain.optout.TemporaryOptOutLive
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.ui.live.LiveMarqueeCarousel
import com.aa.swipe.tmg.ui.stoplive.StopLiveSettingsOptionImpl
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
@InstallIn(ActivityRetainedComponent::class)
class TmgActivityRetainedModule {
    /**
     * Any injection of ConnectionsCarousel within the retained component receives the same
     * LiveMarqueeCarousel instance.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideConnectionsCarousel(snsConfigRepository: SnsConfigRepository): ConnectionsCarousel =
        LiveMarqueeCarousel(
            snsConfigRepository = snsConfigRepository,
        )

    @IntoSet
    @Provides
    @ConfigKey
    @ActivityRetainedScoped
    fun provideLiveStreamEnabledConfigItem(
        navManager: NavManager,
        snsConfigRepository: SnsConfigRepository,
        liveStreamReminder: LiveStreamReminder,
        usersManager: UsersManager,
        snsLiveInitializer: SnsLiveInitializer,
    ): ConfigItem {
        // The snsLiveProvider argument receives the SnsLiveInitializer binding, not the
        // SnsLiveProvider binding.
        return LiveStreamEnabledConfigItem(
            navManager = navManager,
            snsConfig = snsConfigRepository,
            snsLiveProvider = snsLiveInitializer,
            liveStreamReminder = liveStreamReminder,
            usersManager = usersManager,
        )
    }

    /**
     * Consumers must ask for "PermanentlyLiveOptOut" to get this binding. The temporary variant
     * shares the LiveOptOut type and differs only by its name.
     */
    @Provides
    @ActivityRetainedScoped
    @Named("PermanentlyLiveOptOut")
    fun providePermanentLiveOptOut(
        snsConfigRepository: SnsConfigRepository,
        liveStreamReminder: LiveStreamReminder,
        snsLiveProvider: Lazy<SnsLiveProvider>,
        @Named("ResetAppConfigCacheLoader") resetAppConfigCache: AppConfigLoader,
        liveIndicatorRepository: LiveIndicatorRepository,
    ): LiveOptOut {
        // Unlike the temporary variant, this one also receives the AppConfigLoader qualified as
        // "ResetAppConfigCacheLoader".
        return PermanentOptOutLive(
            snsConfigRepository = snsConfigRepository,
            liveStreamReminderScheduler = liveStreamReminder,
            snsLiveProvider = snsLiveProvider,
            refreshAppConfig = resetAppConfigCache,
            liveIndicatorRepository = liveIndicatorRepository,
        )
    }

    @Provides
    @ActivityRetainedScoped
    fun provideRetrieveMarqueeItems(
        lazySnsProvider: Lazy<SnsLiveProvider>,
        appConfiguration: AppConfiguration,
    ): RetrieveMarqueeItems {
        return RetrieveMarqueeItems(
            lazySnsLiveProvider = lazySnsProvider,
            appConfig = appConfiguration,
        )
    }

    /**
     * This provider takes SnsLiveProvider directly, so it is created as soon as the balance is
     * first injected, unlike the Lazy users here.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideSnsLiveBalance(
        snsLiveProvider: SnsLiveProvider,
    ): SnsLiveBalance = DefaultSnsLiveBalance(snsLiveProvider)

    @Provides
    @ActivityRetainedScoped
    fun provideSnsProductCatalog(
        repo: SubscribeRepo,
        scope: CoroutineScopeManager,
    ): SnsProductCatalog {
        return SnsLiveProductCatalog(subscribeRepo = repo, scope = scope)
    }

    /**
     * The Lazy provider lets StopLiveSettingsOptionImpl be constructed without building
     * SnsLiveProvider.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideStopLiveSettingsOption(
        snsConfigRepository: SnsConfigRepository,
        scope: CoroutineScopeManager,
        snsLiveProvider: Lazy<SnsLiveProvider>,
    ): StopLiveSettingsOption {
        return StopLiveSettingsOptionImpl(
            snsConfigRepository = snsConfigRepository,
            scope = scope,
            snsLiveProvider = snsLiveProvider,
        )
    }

    @Provides
    @ActivityRetainedScoped
    @Named("TemporaryLiveOptOut")
    fun provideTemporaryLiveOptOut(
        snsConfigRepository: SnsConfigRepository,
        liveStreamReminder: LiveStreamReminder,
        snsLiveProvider: Lazy<SnsLiveProvider>,
        liveIndicatorRepository: LiveIndicatorRepository,
    ): LiveOptOut {
        return TemporaryOptOutLive(
            snsConfigRepository = snsConfigRepository,
            liveStreamReminderScheduler = liveStreamReminder,
            snsLiveProvider = snsLiveProvider,
            liveIndicatorRepository = liveIndicatorRepository,
        )
    }

    /**
     * The binding is unscoped and always null. Dagger accepts it only where the request is itself
     * marked nullable.
     */
    @Nullable
    @Provides
    fun provideAdditionalExperienceProvider(): AdditionalExperienceProvider? {
        return null
    }
}
