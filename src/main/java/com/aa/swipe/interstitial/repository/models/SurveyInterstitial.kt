/*
 * Describes one survey interstitial: text, call to action, optional dates and image, template,
 * style and frequency.
 */
package com.aa.swipe.interstitial.repository.models

import com.aa.swipe.model.CtaAction
import com.aa.swipe.model.SurveyFrequencyType
import com.aa.swipe.model.SurveyTemplate
import java.util.Date

/**
 * Nullable fields default to null and may be omitted; all others are required.
 */
data class SurveyInterstitial(
    val id: String,
    val header: String,
    val subText: String,
    val ctaText: String,
    val ctaAction: CtaAction,
    val ctaUrl: String? = null,
    val imageUrl: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val surveyTemplate: SurveyTemplate,
    val swipeInterval: Int? = null,
    val style: SurveyStyle,
    val frequencyType: SurveyFrequencyType
)
