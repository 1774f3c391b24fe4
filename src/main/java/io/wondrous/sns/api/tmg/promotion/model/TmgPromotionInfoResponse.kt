/*
 * Gson model of a promotion's status string, with an optional requirement list and award that stay
 * null when absent from the JSON.
 */
package io.wondrous.sns.api.tmg.promotion.model

import com.google.gson.annotations.SerializedName

data class TmgPromotionInfoResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("requirements")
    val requirements: List<TmgPromotionRequirements>? = null,

    @SerializedName("award")
    val award: TmgPromotionAward? = null
)
