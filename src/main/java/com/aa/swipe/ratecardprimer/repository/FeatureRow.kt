/*
 * Describes one catalog feature and, for each card tier, whether that tier includes it; a row is
 * displayed unless told otherwise.
 */
package com.aa.swipe.ratecardprimer.repository

import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto

data class FeatureRow(
    val featureType: Int,
    val featureTypeName: String,
    val localizedStringRes: Int,
    val includedInCards: Map<RateCardTypeDto, Boolean>,
    val shouldDisplay: Boolean = true
)
