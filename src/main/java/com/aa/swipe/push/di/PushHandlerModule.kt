/*
 * Registers one singleton PushHandler per PushType in a Dagger map keyed by @PushTypeKey, which
 * PushHandlerFactoryEntryPoint exposes as Map<PushType, PushHandler>. Each provider passes the
 * same PushType it is keyed by into the handler. It then picks the handler class, two flags, an
 * optional broadcast handler and a deep link provider. Only INSTANT_MATCH, SUPER_MATCH and
 * NEW_CONNECTION flag new activity and broadcast through ConnectionBroadcastHandler; the others
 * that take a broadcast handler pass null. Dagger rejects duplicate map keys at build time, and a
 * PushType with no provider here is absent from the map, so looking it up yields null.
 */
package com.aa.swipe.push.di

import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.push.GenericPushHandler
import com.aa.swipe.push.GenericPushTitleBodyHandler
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.connection.ConnectionBroadcastHandler
import com.aa.swipe.push.deepLinks.ConnectionsDeepLinkProvider
import com.aa.swipe.push.deepLinks.ConversationDeepLinkProvider
import com.aa.swipe.push.deepLinks.ExternalContentDeepLinkProvider
import com.aa.swipe.push.deepLinks.MainDeepLinkProvider
import com.aa.swipe.push.deepLinks.RateCardDeepLinkProvider
import com.aa.swipe.push.deepLinks.RealTimeGalteRexDeepLinkProvider
import com.aa.swipe.push.deepLinks.SWLYDeepLinkProvider
import com.aa.swipe.push.deepLinks.ShallowAppLinkProvider
import com.aa.swipe.push.message.MessagePushHandler
import com.aa.swipe.ratecard2.RateCardPushHandler

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PushHandlerModule {

    /**
     * INSTANT_MATCH and SUPER_MATCH are configured identically: new activity flagged, quick reply
     * off, connection broadcast, conversation deep link.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.INSTANT_MATCH)
    fun instantMatchHandler(): PushHandler =
        GenericPushHandler(
            PushType.INSTANT_MATCH,
            indicatesNewActivity = true,
            quickReplyEnabled = false,
            broadcastHandler = ConnectionBroadcastHandler(),
            deepLinkProvider = ConversationDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.SUPER_MATCH)
    fun superMatchHandler(): PushHandler =
        GenericPushHandler(
            PushType.SUPER_MATCH,
            indicatesNewActivity = true,
            quickReplyEnabled = false,
            broadcastHandler = ConnectionBroadcastHandler(),
            deepLinkProvider = ConversationDeepLinkProvider()
        )

    /**
     * Of all entries, only NEW_CONNECTION enables quick reply, and it links to connections instead
     * of a conversation.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.NEW_CONNECTION)
    fun newConnectionHandler(): PushHandler =
        GenericPushHandler(
            PushType.NEW_CONNECTION,
            indicatesNewActivity = true,
            quickReplyEnabled = true,
            broadcastHandler = ConnectionBroadcastHandler(),
            deepLinkProvider = ConnectionsDeepLinkProvider()
        )

    /**
     * RATE_CARD uses RateCardPushHandler and passes null for broadcastHandler, so that parameter
     * is nullable on the handler classes used here.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.RATE_CARD)
    fun rateCardHandler(): PushHandler =
        RateCardPushHandler(
            PushType.RATE_CARD,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = RateCardDeepLinkProvider()
        )

    /**
     * ELITE_REALTIME_LIKE routes to SWLYDeepLinkProvider with both flags off and no broadcast
     * handler.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.ELITE_REALTIME_LIKE)
    fun eliteRealtimeLikeHandler(): PushHandler =
        GenericPushHandler(
            PushType.ELITE_REALTIME_LIKE,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = SWLYDeepLinkProvider()
        )

    /**
     * REAL_TIME_SUPER_LIKE uses GenericPushTitleBodyHandler rather than GenericPushHandler, paired
     * with RealTimeGalteRexDeepLinkProvider.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.REAL_TIME_SUPER_LIKE)
    fun realTimeSuperLikeHandler(): PushHandler =
        GenericPushTitleBodyHandler(
            PushType.REAL_TIME_SUPER_LIKE,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = RealTimeGalteRexDeepLinkProvider()
        )

    /**
     * INTERNAL_URL and EXTERNAL_URL share ExternalContentDeepLinkProvider but differ in handler
     * class: GenericPushHandler here, GenericPushTitleBodyHandler for EXTERNAL_URL.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.INTERNAL_URL)
    fun internalUrlHandler(): PushHandler =
        GenericPushHandler(
            PushType.INTERNAL_URL,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = ExternalContentDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.EXTERNAL_URL)
    fun externalUrlHandler(): PushHandler =
        GenericPushTitleBodyHandler(
            PushType.EXTERNAL_URL,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = ExternalContentDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.SHALLOW_APP_LINK)
    fun shallowAppLinkHandler(
        screenTypes: Map<String, @JvmSuppressWildcards NavMenuOption>
    ): PushHandler =
        RateCardPushHandler(
            PushType.SHALLOW_APP_LINK,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = ShallowAppLinkProvider(screenTypes)
        )

    /**
     * AD_HOC and the six providers after it, up to LIKES_ROLL_UP, differ only in key:
     * GenericPushHandler, both flags off, no broadcast handler, MainDeepLinkProvider.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.AD_HOC)
    fun adHocHandler(): PushHandler =
        GenericPushHandler(
            PushType.AD_HOC,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    /**
     * Keyed by SUPER_LIKES; lookups go by the map key, not the function name.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.SUPER_LIKES)
    fun galteRexHandler(): PushHandler =
        GenericPushHandler(
            PushType.SUPER_LIKES,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.RETENTION)
    fun retentionHandler(): PushHandler =
        GenericPushHandler(
            PushType.RETENTION,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.PEAK_TIME)
    fun peakTimeHandler(): PushHandler =
        GenericPushHandler(
            PushType.PEAK_TIME,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.BOOST_SESSION_END)
    fun boostSessionEndHandler(): PushHandler =
        GenericPushHandler(
            PushType.BOOST_SESSION_END,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.COOLDOWN_COMPLETED)
    fun cooldownCompletedHandler(): PushHandler =
        GenericPushHandler(
            PushType.COOLDOWN_COMPLETED,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.LIKES_ROLL_UP)
    fun likesRollUpHandler(): PushHandler =
        GenericPushHandler(
            PushType.LIKES_ROLL_UP,
            indicatesNewActivity = false,
            quickReplyEnabled = false,
            broadcastHandler = null,
            deepLinkProvider = MainDeepLinkProvider()
        )

    /**
     * MESSAGE is the only entry built with no constructor arguments: no PushType, flags or
     * providers are passed here.
     */
    @Provides
    @IntoMap
    @Singleton
    @PushTypeKey(PushType.MESSAGE)
    fun messageHandler(): PushHandler =
        MessagePushHandler()

}
