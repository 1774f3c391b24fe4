/*
 * Picks the handler for each push type from the Hilt-provided map and falls back to a
 * title-and-body handler for any type the map lacks.
 */
package com.aa.swipe.push

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.push.deepLinks.MainDeepLinkProvider
import com.aa.swipe.push.di.PushHandlerFactoryEntryPoint
import dagger.hilt.android.EntryPointAccessors
import logging.Logger

/**
 * Class for producing a [PushHandler] object for each [PushType]
 */
object PushHandlerFactory {
    /**
     * The map is fetched on first access, so the application instance must be available by then,
     * and the same map is reused afterwards.
     */
    val handlers: Map<PushType, PushHandler> by lazy {
        EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            PushHandlerFactoryEntryPoint::class.java
        ).handlers()
    }

    /**
     * This fallback has no broadcast handler, so handlePush and broadcastMessage do nothing for
     * unknown types.
     */
    private val defaultHandler: PushHandler = GenericPushTitleBodyHandler(
        PushType.DEFAULT,
        indicatesNewActivity = false,
        quickReplyEnabled = false,
        broadcastHandler = null,
        deepLinkProvider = MainDeepLinkProvider()
    )

    fun getHandler(type: PushType?): PushHandler {
        // A null type also misses the map, so it logs the warning and gets the default handler.
        return handlers[type] ?: run {
            Logger.warn("Unrecognized push type, will use default handler for $type")
            defaultHandler
        }
    }
}
