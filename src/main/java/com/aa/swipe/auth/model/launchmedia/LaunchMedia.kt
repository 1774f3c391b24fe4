/*
 * Serializable container for the video and image lists of launch media.
 */
package com.aa.swipe.auth.model.launchmedia

import kotlinx.serialization.Serializable

@Serializable
data class LaunchMedia(
    val videos: List<LaunchVideo>,
    val images: List<LaunchImage>,
)
