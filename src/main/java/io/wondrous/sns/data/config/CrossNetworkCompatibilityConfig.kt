package io.wondrous.sns.data.config

/**
 * Which features work for users of another social network.
 */
interface CrossNetworkCompatibilityConfig {
    fun isMiniProfileChatActionsEnabled(network: String): Boolean

    fun shouldHostAppDisplayProfile(network: String): Boolean
}
