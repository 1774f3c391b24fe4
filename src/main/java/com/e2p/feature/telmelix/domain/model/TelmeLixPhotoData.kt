/*
 * Serializable photo record with a required uri; the other text fields default to empty strings
 * and isPrimary defaults to false.
 */
package com.e2p.feature.telmelix.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TelmeLixPhotoData(
    val uri: String,
    val cropRegion: String = "",
    val tileImageUri: String = "",
    val caption: String = "",
    val isPrimary: Boolean = false,
)
