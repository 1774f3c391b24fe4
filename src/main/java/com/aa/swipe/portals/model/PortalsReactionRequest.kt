/*
 * Carries a nullable user id and reaction option as a kotlinx-serializable pair.
 */
package com.aa.swipe.portals.model

import kotlinx.serialization.Serializable

@Serializable
data class PortalsReactionRequest(
    val userId: String?,
    val reactionOption: Int?
) {
    companion object
}
