/*
 * Decoded response body with a required totalItems count and item list, plus an optional
 * maxResults.
 */
package com.e2p.network._openapigen.photouploadv3._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing maxResults decodes to null, but a missing totalItems or items fails decoding because
 * neither has a default.
 */
@Serializable
public data class UserPhotosPostResponse @JvmOverloads constructor(
  @SerialName(value = "maxResults") val maxResults: Int? = null,
  @SerialName(value = "totalItems") val totalItems: Int,
  @SerialName(value = "items") val items: List<UserPhotosPostResponseItem>
)
