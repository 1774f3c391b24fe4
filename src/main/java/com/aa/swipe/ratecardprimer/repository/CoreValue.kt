/*
 * Resolves string resources for rate-card labels, mapping a feature name to its label and a tier
 * name to its card title, with a fallback when nothing matches.
 */
package com.aa.swipe.ratecardprimer.repository

import com.aa.swipe.R

object CoreValue {
    // Maps feature names to string resources for display
    private val featureNameToStringRes = mapOf(
        "LikesReceived" to R.string.Personalized_Small_Card_Feature_5,
        "UnlimitedLikes" to R.string.Personalized_Small_Card_Feature_12,
        "SortLikes" to R.string.Personalized_Small_Card_Feature_9,
        "Rewind" to R.string.Personalized_Small_Card_Feature_8,
        "GalteRex" to R.string.Personalized_Small_Card_Feature_11,
        "Boost" to R.string.Personalized_Small_Card_Feature_3,
        "PriorityLikes" to R.string.Personalized_Small_Card_Feature_6,
        "AdvancedFiltering" to R.string.Personalized_Small_Card_Feature_2,
        "ReadReceipts" to R.string.Personalized_Small_Card_Feature_7,
        "AdFree" to R.string.Personalized_Small_Card_Feature_1,
    )

    /**
     * Lookup is by exact, case-sensitive name, so null or an unlisted name such as "TopSpot" or
     * "PrivateMode" returns Feature_4.
     */
    fun getStringResForFeature(featureTypeName: String?): Int = featureNameToStringRes[featureTypeName]
        ?: R.string.Personalized_Small_Card_Feature_4 // default

    /**
     * "Platinum" and "TierThree" both give the Platinum title, while null or any other name gives
     * the Gold title.
     */
    fun getStringResForRateCardType(rateCardTypeName: String?): Int = when (rateCardTypeName) {
        "Platinum" -> R.string.BP3_Small_Card_Platinum_Title
        "Elite" -> R.string.BP3_Small_Card_Elite_Title
        "TierThree" -> R.string.BP3_Small_Card_Platinum_Title
        else -> R.string.BP3_Small_Card_Gold_Title
    }
}
