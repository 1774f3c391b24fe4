/*
 * Wraps survey interstitials in one list, compared by value as a data class.
 */
package com.aa.swipe.interstitial.repository.models

data class Interstitials(
    val survey: List<SurveyInterstitial>
)
