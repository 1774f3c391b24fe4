/*
 * Pairs the cards being compared with the full list of feature rows.
 */
package com.aa.swipe.ratecardprimer.repository

data class FeatureComparison(
    val cards: List<PremiumCard>,
    val allFeatures: List<FeatureRow>
)
