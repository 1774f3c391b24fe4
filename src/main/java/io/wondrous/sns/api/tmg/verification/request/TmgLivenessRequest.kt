/*
 * The liveness request body: a provider name wrapping the FaceMapData, under Gson field names.
 */
package io.wondrous.sns.api.tmg.verification.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.verification.model.FaceMapData

data class TmgLivenessRequest(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("data")
    val data: FaceMapData
)
