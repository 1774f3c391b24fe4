/*
 * Describes the outcome for one entry in the response list: its index, whether the photo was
 * added, and, when present, an id, a uri, a thumbnail uri and an error code.
 */
package com.e2p.network._openapigen.photouploadv3._api

import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only index and wasPhotoAdded are required; each other field decodes to null when it is absent.
 */
@Serializable
public data class UserPhotosPostResponseItem @JvmOverloads constructor(
  @SerialName(value = "id") val id: String? = null,
  @SerialName(value = "index") val index: Int,
  @SerialName(value = "wasPhotoAdded") val wasPhotoAdded: Boolean,
  @SerialName(value = "errorCode") val errorCode: NullableOfUserPhotosPhotoAddFailureReason? = null,
  @SerialName(value = "uri") val uri: String? = null,
  @SerialName(value = "thumbnailUri") val thumbnailUri: String? = null
)
