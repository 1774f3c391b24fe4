/*
 * Holds one survey interstitial decoded by kotlinx.serialization from a JSON payload, carrying its
 * text, colors, call-to-action, schedule window and swipe pacing.
 */
package com.aa.swipe.interstitial.network.dtos

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the payload decodes to
 * null instead of failing. Several properties read differently named JSON keys (for example "name"
 * fills type and "subsequentSwipeCount" fills swipeInterval), and the two date-time keys pass
 * through UTCDateSerializer to become Date values.
 */
@Serializable
class SurveyInterstitialDto(
    val siteId: Int? = null,
    val documentId: Int? = null,
    val priority: Int? = null,
    val version: Int? = null,
    val id: String? = null,
    val header: String? = null,
    val subText: String? = null,
    val ctaText: String? = null,
    @SerialName("imageURL")
    val imageUrl: String? = null,
    @SerialName("ctaurl")
    val ctaUrl: String? = null,
    @SerialName("name")
    val type: String? = null,
    @SerialName("startDateTime")
    @Serializable(with = UTCDateSerializer::class)
    val startDate: Date? = null,
    @SerialName("endDateTime")
    @Serializable(with = UTCDateSerializer::class)
    val endDate: Date? = null,
    val testing: Boolean? = null,
    val ctaType: String? = null,
    @SerialName("templateType")
    val templateId: String? = null,
    @SerialName("subsequentSwipeCount")
    val swipeInterval: Int? = null,
    val backgroundColor: String? = null,
    val surfaceColor: String? = null,
    @SerialName("headerTextColor")
    val headerColor: String? = null,
    @SerialName("subTextColor")
    val subtextColor: String? = null,
    val ctaButtonColor: String? = null,
    val ctaTextColor: String? = null,
    @SerialName("noThanksTextColor")
    val negativeTextColor: String? = null,
    val frequencyType: String? = null,
    val startHour: Int? = null,
    val endHour: Int? = null
)
