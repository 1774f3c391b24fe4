/*
 * One serializable settings change: an operation defaulting to "replace", a target path, and a
 * value written by AnyValueSerializer.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsUpdateDto(
    val op: String = "replace",
    val path: UserSettingsUpdatePath,
    @Serializable(with = AnyValueSerializer::class)
    val value: Any,
)
