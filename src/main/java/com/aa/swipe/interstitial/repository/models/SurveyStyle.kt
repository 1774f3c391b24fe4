/*
 * Holds optional string colors for a survey's parts; every field defaults to null, so
 * SurveyStyle() builds.
 */
package com.aa.swipe.interstitial.repository.models

data class SurveyStyle(
    val backgroundColor: String? = null,
    val surfaceColor: String? = null,
    val headerColor: String? = null,
    val subtextColor: String? = null,
    val ctaButtonColor: String? = null,
    val ctaTextColor: String? = null,
    val negativeTextColor: String? = null
)
