/*
 * Gson request body carrying the claim code's name under the codeName key.
 */
package io.wondrous.sns.api.tmg.claimcode.model

import com.google.gson.annotations.SerializedName

data class TmgClaimCodeRequest(
    @SerializedName("codeName") val codeName: String
)
