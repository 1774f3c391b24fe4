/*
 * Common contract for chat entries: each one exposes text that may be null.
 */
package io.wondrous.sns.data.model.broadcast.chat

interface ChatMessage {

    val message: String?
}
