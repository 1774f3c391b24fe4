/*
 * Contributes one singleton LivePushHandler per live push type to a PushHandler map keyed through
 * @PushTypeKey. Each provider passes the same three fixed arguments, false, false and null,
 * together with the shared Random. They differ only in their PushType and their deep-link
 * provider: the streamer notification handler uses LiveFavoriteBlastDeepLinkProvider, and the
 * other five use DefaultLiveDeepLinkProvider. Each provider builds its own deep-link provider
 * instance rather than sharing one.
 */
package com.aa.swipe.tmg.di

import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.di.PushTypeKey
import com.aa.swipe.tmg.domain.push.DefaultLiveDeepLinkProvider
import com.aa.swipe.tmg.domain.push.LiveFavoriteBlastDeepLinkProvider
import com.aa.swipe.tmg.domain.push.LivePushHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import java.util.Random
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Opting in at class level allows the experimental Flow and coroutine APIs inside this module and
 * requires the same opt-in from its users.
 */
@FlowPreview
@ExperimentalCoroutinesApi
@Module
@InstallIn(SingletonComponent::class)
internal class TmgPushHandlerModule {

    /**
     * The PushType argument repeats the map key; keep both in step when copying a provider,
     * because the key picks the map entry while the argument is what the handler itself receives.
     */
    @Provides
    @Singleton
    @PushTypeKey(PushType.TMG_LIVE)
    @IntoMap
    fun provideTmgLivePushHandler(random: Random): PushHandler =
        LivePushHandler(
            PushType.TMG_LIVE,
            false,
            false,
            null,
            DefaultLiveDeepLinkProvider(),
            random
        )

    /**
     * Map keys must be unique, so adding another provider for an existing PushType fails the
     * Dagger build.
     */
    @Provides
    @Singleton
    @PushTypeKey(PushType.TMG_LIVE_BAN)
    @IntoMap
    fun provideTmgLiveBanPushHandler(random: Random): PushHandler =
        LivePushHandler(
            PushType.TMG_LIVE_BAN,
            false,
            false,
            null,
            DefaultLiveDeepLinkProvider(),
            random
        )

    @Provides
    @Singleton
    @PushTypeKey(PushType.TMG_LIVE_FAVORITE_ADDED)
    @IntoMap
    fun provideTmgLiveFavoriteAddedPushHandler(random: Random): PushHandler =
        LivePushHandler(
            PushType.TMG_LIVE_FAVORITE_ADDED,
            false,
            false,
            null,
            DefaultLiveDeepLinkProvider(),
            random
        )

    @Provides
    @Singleton
    @PushTypeKey(PushType.TMG_LIVE_NEARBY_NEXT_DATE)
    @IntoMap
    fun provideTmgLiveNearbyNextDatePushHandler(random: Random): PushHandler =
        LivePushHandler(
            PushType.TMG_LIVE_NEARBY_NEXT_DATE,
            false,
            false,
            null,
            DefaultLiveDeepLinkProvider(),
            random
        )

    @Provides
    @Singleton
    @PushTypeKey(PushType.TMG_LIVE_NEXT_DATE_GAME_STARTED)
    @IntoMap
    fun provideTmgLiveNextDateGameStartedPushHandler(random: Random): PushHandler =
        LivePushHandler(
            PushType.TMG_LIVE_NEXT_DATE_GAME_STARTED,
            false,
            false,
            null,
            DefaultLiveDeepLinkProvider(),
            random
        )

    /**
     * The only handler built with LiveFavoriteBlastDeepLinkProvider instead of the default
     * deep-link provider.
     */
    @Provides
    @Singleton
    @PushTypeKey(PushType.TMG_LIVE_STREAMER_NOTIFICATION)
    @IntoMap
    fun provideTmgLiveStreamerNotificationPushHandler(random: Random): PushHandler =
        LivePushHandler(
            PushType.TMG_LIVE_STREAMER_NOTIFICATION,
            false,
            false,
            null,
            LiveFavoriteBlastDeepLinkProvider(),
            random
        )
}
