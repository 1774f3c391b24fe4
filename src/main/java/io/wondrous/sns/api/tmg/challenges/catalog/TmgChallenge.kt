/*
 * Gson model of one catalog challenge; each property reads the JSON key named in its annotation,
 * with nested details, availability and costs parsed into their own types.
 */
package io.wondrous.sns.api.tmg.challenges.catalog

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

data class TmgChallenge(
        @SerializedName("productId") val productId: String,
        @SerializedName("productSku") val productSku: String,
        @SerializedName("name") val name: String,
        @SerializedName("details") val details: TmgChallengeDetails,
        @SerializedName("categories") val categories: List<String>,
        @SerializedName("availability") val availability: TmgChallengeAvailability,
        @SerializedName("purchase") val purchase: TmgProductCost,
        @SerializedName("exchange") val exchange: TmgProductCost,
        @SerializedName("requiresAny") val requiresAny: List<String> = emptyList()
)
