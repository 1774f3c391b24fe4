package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable

/**
 * Represents the summarized details of another user.
 *
 * @property otherUserId The unique identifier of the other user.
 * @property otherUserPrimaryPhotoUriType The type of URI for the other user's primary photo, if available.
 * @property otherUserPrimaryPhotoUri The URI of the other user's primary photo, if available.
 * @property otherUserPrimaryPhotoThumbnailUri The URI of the other user's primary photo thumbnail, if available.
 * @property otherUserFirstName The first name of the other user, if available.
 */
@Serializable
data class OtherUserSummary @JvmOverloads constructor(
    val otherUserId: String,
    val otherUserPrimaryPhotoUriType: PhotoUriType? = null,
    val otherUserPrimaryPhotoUri: String? = null,
    val otherUserPrimaryPhotoThumbnailUri: String? = null,
    val otherUserFirstName: String? = null
)
