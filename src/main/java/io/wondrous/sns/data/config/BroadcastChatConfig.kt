package io.wondrous.sns.data.config

/**
 * The host app's broadcast chat settings (a part of LegacyHostAppConfig); the live config's
 * "live.publicChat.*" values override them.
 */
interface BroadcastChatConfig {
    /** How many identical messages in a row are shown before the rest are dropped. */
    val duplicateMessageThreshold: Int
        get() = 2

    /** How many gift messages are kept in the chat; 0 turns gift message suppression off. */
    val maxGiftMessagesInChatThreshold: Int
        get() = 5

    fun canSendPhotoMessageFromStream(forNearbyStream: Boolean): Boolean = false
}
