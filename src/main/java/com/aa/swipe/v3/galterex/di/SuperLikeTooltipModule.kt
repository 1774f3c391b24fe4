/*
 * Exposes a SuperLikeTooltipTracker under the SuperLikeTooltipState type by returning the same
 * instance, with no wrapping or copying.
 */
package com.aa.swipe.v3.galterex.di

import swipe.tooltip.SuperLikeTooltipState
import swipe.tooltip.SuperLikeTooltipTracker

object SuperLikeTooltipModule {

    fun provideTooltipFacade(
        defaultSuperLikeTooltipFacade: SuperLikeTooltipTracker,
    ): SuperLikeTooltipState {
        return defaultSuperLikeTooltipFacade
    }
}
