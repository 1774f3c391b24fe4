/*
 * Gson model for one product granted by a claim code: its name, image details and award.
 */
package io.wondrous.sns.api.tmg.claimcode.model

import com.google.gson.annotations.SerializedName

data class TmgClaimCodeProduct(
    @SerializedName("details") val details: TmgClaimCodeProductDetails,
    @SerializedName("name") val name: String,
    @SerializedName("award") val award: TmgClaimCodeAward
)
