package io.wondrous.sns.api.tmg.config.model

import com.google.gson.annotations.SerializedName

/*
 * This is a class which represents current user was assigned a certain phase id and
 * variant id of a given experiment.
*/

data class TmgExperimentInfo(
    @SerializedName("experimentName")
    val name: String,
    @SerializedName("phaseId")
    val phaseId: Int,
    @SerializedName("variantId")
    val variantId: Int
)
