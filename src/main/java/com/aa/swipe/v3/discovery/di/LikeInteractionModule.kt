package com.aa.swipe.v3.discovery.di

import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionControllerImpl
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController

/**
 * Passes the given SwipeSessionControllerImpl through as the SwipeSessionController. Nothing wraps it.
 */
object LikeInteractionModule {
    fun provideLikeInteractionFacade(defaultLikeInteractionFacade: SwipeSessionControllerImpl): SwipeSessionController =
        defaultLikeInteractionFacade
}
