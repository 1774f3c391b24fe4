package com.aa.swipe.ratecard.ui.base.resources

/**
 * The platinum tier's promo and intro (discount) cards. PlatinumRateCardResources already carries
 * the promo hook image, so the discount cards keep its defaults. No file held it.
 */
internal object PlatinumDiscountResources : PlatinumRateCardResources()
