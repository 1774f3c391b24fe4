package com.aa.swipe.v3.account.domain

import account.model.BannerTier
import com.aa.swipe.v3.account.presentation.components.SubscriptionTier

/**
 * Model for a Me dashboard banner impression or tap.
 */
data class MeDashBanner(
    val tier: BannerTier,
    val isDiscountVariant: Boolean,
    val subscriptionTier: SubscriptionTier?,
    val discountActive: Boolean,
    val carouselPosition: Int,
    val bannerCount: Int,
    val ctaLabel: String,
)
