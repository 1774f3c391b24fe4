/*
 * Holds a request flag and a message count, which default to false and zero.
 */
package io.wondrous.sns.data.model.sharedchat.inbox

data class InboxRequestData(
    val isRequest: Boolean = false,
    val messageCount: Int = 0
)
