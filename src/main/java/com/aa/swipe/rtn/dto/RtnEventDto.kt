/*
 * Holds one event payload as a kotlinx-serializable data class whose fields all default to null.
 */
package com.aa.swipe.rtn.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let input missing any key still decode, and causedMutualMatch is stored under the
 * serialized key causedMutual.
 */
@Serializable
data class RtnEventDto(
    val userId: String? = null,
    val eventTypes: List<String>? = null,
    val recipientUserId: String? = null,
    val senderUserId: String? = null,
    val senderClientEventTimeUTC: String? = null,
    val messageId: String? = null,
    val messageText: String? = null,
    val senderFirstName: String? = null,
    val senderPhotoUri: String? = null,
    @SerialName("causedMutual")
    val causedMutualMatch: Boolean? = null,
    val otherUserId: String? = null,
)
