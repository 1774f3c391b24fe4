package com.aa.swipe.ratecard.ui.base.resources

import com.aa.swipe.R

/**
 * The elite tier's promo and intro (discount) cards: the elite resources with the discount logo in
 * place of the card logo. No file held it.
 */
object EliteDiscountResources : EliteRateCardResources(
    titleLogo = R.drawable.ic_rc_promo,
)
