/*
 * Serializable image entry; the JSON key "launchMediaId" is read into id.
 */
package com.aa.swipe.auth.model.launchmedia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaunchImage(
    @SerialName("launchMediaId")
    val id: Int,
    val url: String,
)
