/*
 * Serializable body whose optional email property is serialized under the key "newEmail".
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateEmailDto(
    @SerialName("newEmail") val email: String? = null,
)
