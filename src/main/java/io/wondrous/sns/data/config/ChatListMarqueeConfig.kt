/*
 * Chat list marquee settings: enabled, size, minCount and type are required, every other toggle
 * defaults to false, and displaySize defaults to 110.
 */
package io.wondrous.sns.data.config

/**
 * Only type is a var, so it can be reassigned after construction, which changes equals and
 * hashCode results.
 */
data class ChatListMarqueeConfig(val enabled: Boolean, val size: Int, val minCount: Int, var type: String, val headersEnabled: Boolean = false, val displaySize: Int = 110, val showBattles: Boolean = false, val nextDateDecorationEnabled: Boolean = false, val blindDateEnabled: Boolean = false, val dateNightEnabled: Boolean = false, val streamerAgeEnabled: Boolean = false, val featuredEnabled: Boolean = false, val nextGuestEnabled: Boolean = false, val useForYouEndpointAndHeader: Boolean = false)
