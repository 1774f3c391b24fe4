package io.wondrous.sns.api.tmg.config.request

import com.google.gson.annotations.SerializedName

// this class represents phase id and variant id requested from the server
data class TmgExperimentAssignmentRequest(
    @SerializedName("phaseId")
    val phaseId: Int,
    @SerializedName("variantId")
    val variantId: Int
)
