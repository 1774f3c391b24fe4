package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal for RateCard resources
 */
val LocalRateCardResources: ProvidableCompositionLocal<RateCardResources> = 
    staticCompositionLocalOf { createRateCardResources() }

/**
 * Returns the default RateCard resources
 */
fun createRateCardResources(): RateCardResources {
    // Fallback that LocalRateCardResources uses when no provider higher in the tree supplies
    // resources.
    return RateCardResources.Default
}
