/*
 * Describes one tier card for display: its type, title resource, optional tagline and button text,
 * and its features.
 */
package com.aa.swipe.ratecardprimer.repository

import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto

data class PremiumCard(
    val type: RateCardTypeDto,
    val nameRes: Int,
    val tagline: String?,
    val ctaText: String?,
    val features: List<CardFeature>,
)
