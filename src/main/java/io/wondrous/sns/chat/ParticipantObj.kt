/*
 * Bundles a participant click event with its user and broadcast id.
 */
package io.wondrous.sns.chat

import io.wondrous.sns.data.model.SnsUser

data class ParticipantObj(
    val event: ParticipantClickEvent,
    val user: SnsUser,
    val broadcastId: String
)
