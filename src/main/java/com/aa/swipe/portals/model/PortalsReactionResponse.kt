/*
 * Holds a serializable reaction reply where every field defaults to null, so any key missing from
 * the input decodes as null.
 */
package com.aa.swipe.portals.model

import kotlinx.serialization.Serializable

@Serializable
data class PortalsReactionResponse(
    val remainingReactionCount: Int?=null,
    val success: Boolean?=null,
    val message: String?=null,
    val isConnection: Boolean?=null,
    val isSuperLikeConnection: Boolean?=null,
    val swipeResponseId:Long?=null,
)
