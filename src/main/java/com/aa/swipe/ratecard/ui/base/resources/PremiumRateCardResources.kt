package com.aa.swipe.ratecard.ui.base.resources

import com.aa.swipe.R

/**
 * Rate card resources of the premium tier (RateCardOption.Premium uses them for its regular, promo
 * and intro cards): the base styling on the premium selected-package background. No file held it.
 */
object PremiumRateCardResources : RateCardResources(
    backgroundDrawableResId = R.drawable.selected_rate_background_premium,
)
