/*
 * Serializable photo record whose caption and url may each be null.
 */
package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.Serializable

@Serializable
data class PhotoDto(
    val caption: String?,
    val url: String?
)
