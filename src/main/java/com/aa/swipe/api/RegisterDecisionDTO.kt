/*
 * Serializable payload pairing a public user id and swipe response with an optional photo id and
 * event info.
 */
package com.aa.swipe.api

import com.aa.swipe.api.dto.EventInfoDTO
import kotlinx.serialization.Serializable

@Serializable
data class RegisterDecisionDTO(
    val publicUserId: String,
    val swipeResponse: String,
    val photoId: String?,
    val eventInfo: EventInfoDTO,
)
