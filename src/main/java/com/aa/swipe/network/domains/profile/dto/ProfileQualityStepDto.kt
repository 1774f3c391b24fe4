/*
 * Holds one profile quality step from serialized data: an optional skippable flag, count bounds
 * and type.
 */
package com.aa.swipe.network.domains.profile.dto

import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityStepTypeSerializer
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys decode without error; type goes through the custom
 * step-type serializer.
 */
@Serializable
data class ProfileQualityStepDto(
    @SerialName("isSkippable")
    val skippable: Boolean? = null,
    val minCount: Int? = null,
    val maxCount: Int? = null,
    @Serializable(with = ProfileQualityStepTypeSerializer::class)
    val type: ProfileQualityType? = null,
) {
    companion object
}
