/*
 * Serializable launch media entry; the JSON keys launchMediaId and imageResource map to id and
 * imageRes.
 */
package com.aa.swipe.auth.model.launchmedia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaunchVideo(
    @SerialName("launchMediaId")
    val id: Int,
    val url: String,
    val imageUrl: String?,
    @SerialName("imageResource")
    val imageRes: Int?,
)
