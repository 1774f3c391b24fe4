/*
 * Holds one photo entry as a kotlinx-serializable data class; id, isPrimary, widthPx and heightPx
 * have no defaults and must be present when decoding, while the nullable fields default to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AspectRatio
import com.e2p.network._openapigen.presentation._enum.UserPhotoApprovalStatus
import kotlinx.serialization.Serializable

@Serializable
data class PhotoResponseItem @JvmOverloads constructor(
    val id: String,
    val isPrimary: Boolean,
    val url: String? = null,
    val caption: String? = null,
    val widthPx: Int,
    val heightPx: Int,
    val aspectRatio: AspectRatio? = null,
    val contextTrackingId: String? = null,
    val tags: List<PhotoTagResponseItem>? = null,
    val approvalStatus: UserPhotoApprovalStatus? = null,
)
