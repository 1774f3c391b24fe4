package com.aa.swipe.model

import com.squareup.moshi.JsonClass

/**
 * One premium feature of a rate card, as PremiumFeatureJsonAdapter reads it: all three fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class PremiumFeature(
    val title: String,
    val subTitle: String,
    val featureType: Int,
) : BaseModel()
