/*
 * Carries one feature's identity, its label resource and whether a card includes it.
 */
package com.aa.swipe.ratecardprimer.repository

data class CardFeature(
    val featureType: Int,
    val featureTypeName: String,
    val localizedStringRes: Int,
    val isIncluded: Boolean
)
