package io.wondrous.sns.data.model

import java.util.Date

/**
 * A message in a live chat: who sent it, its text and its type ("follow", "viewer",
 * "bouncer" ... for system messages), and when it was sent.
 */
interface SnsChatMessage {
    val participant: SnsChatParticipant?
    val text: String?
    val type: String?
    val createdAt: Date?
}
