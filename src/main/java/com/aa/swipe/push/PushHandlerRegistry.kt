/*
 * Picks the PushHandler2 for a push type from a map that Hilt supplies, falling back to a single
 * default handler when the type has no entry or is null. Every dependency is fetched from the
 * AppDependencies entry point on the SwipeApplication instance, so the application must exist
 * before this object is first used.
 */
package com.aa.swipe.push

import app.push.factory.AppDependencies
import com.aa.swipe.core.SwipeApplication
import com.app.swipe.nav.option.NavMenuItem
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.deepLinks.ScreenTypeDeepLinkHandler
import dagger.hilt.android.EntryPointAccessors
import logging.Logger

internal object PushHandlerRegistry {
    /**
     * Each provider is lazy and resolved at most once. The handler map is fetched on the first
     * getHandler call.
     */
    private val handlers by lazy {
        provideHandlers()
    }

    private val notifyClient by lazy {
        provideNotifyClient()
    }

    private val countsProvider by lazy {
        provideCountsProvider()
    }

    private val profileService by lazy{
        provideProfileService()
    }

    private val screenTypes by lazy {
        provideScreenTypes()
    }

    /**
     * Built eagerly when the object initializes, which forces the profile service, screen types,
     * notify client and counts provider lazies at that moment. It must stay below those delegates:
     * an initializer placed above them would read delegates that are not yet set and fail.
     */
    private val defaultHandler: PushHandler2 = DataFirstPushNotificationHandler(
        PushType.DEFAULT,
        false,
        false,
        broadcastHandler = null,
        profileService = profileService,
        deepLinkProvider = ScreenTypeDeepLinkHandler(screenTypes = screenTypes),
        notifyClient = notifyClient,
        countsProvider = countsProvider
    )

    private fun provideCountsProvider(): AffinityCountsProvider {
        return EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AppDependencies::class.java
        )
            .countsProvider
    }

    private fun provideHandlers(): Map<PushType, PushHandler2>{
        return EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AppDependencies::class.java)
            .pushHandlers
    }

    private fun provideNotifyClient(): NotificationClient {
        return EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AppDependencies::class.java
        ).notificationManager
    }

    private fun provideProfileService(): AffinityProfileService {
        return EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AppDependencies::class.java
        ).affinityProfileService
    }

    private fun provideScreenTypes(): Map<String, NavMenuItem>{
        return EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AppDependencies::class.java
        ).navOptionsByKey
    }

    /**
     * Returns the push handler registered for the given type, or the default handler
     * when none is registered.
     */
    fun getHandler(type: PushType?): PushHandler2 {
        // A null type is looked up like any other key and finds no handler, so it also ends on
        // defaultHandler.
        var handler = handlers[type]
        if (handler == null) {
            Logger.log ("SwipeApplication", "Unrecognized push type, will use default handler for $type")
            handler = defaultHandler
        }
        return handler
    }
}
