/*
 * Enumerates message kinds; the empty companion object permits companion extension functions.
 */
package io.wondrous.sns.data.model.sharedchat

enum class SharedChatMessageType {
    TEXT,
    GIFT,
    PHOTO,
    UNKNOWN;

    companion object
}
