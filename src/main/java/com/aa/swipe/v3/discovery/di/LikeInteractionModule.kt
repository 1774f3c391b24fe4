package com.aa.swipe.v3.discovery.di

import com.aa.swipe.v3.discovery.domain.facade.LikeInteractionFacade
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController

/**
 * Passes the given LikeInteractionFacade through as the SwipeSessionController. Nothing wraps it.
 */
object LikeInteractionModule {
    fun provideLikeInteractionFacade(defaultLikeInteractionFacade: LikeInteractionFacade): SwipeSessionController =
        defaultLikeInteractionFacade
}
