/*
 * Describes one inbox row: user identity, optional avatar, message text and display flags, with
 * every boolean flag defaulting to false.
 */
package inbox

import badge.BadgeType

data class InboxItem(
    val userId: String,
    val name: String,
    val avatarUrl: String?,
    val message: String,
    val isStartChat: Boolean = false,
    val isUnread: Boolean = false,
    val isSuperLiked: Boolean = false,
    val isOnline: Boolean = false,
    val isVerified: Boolean = false,
    val thumbType: Int = 0,
    val mutualIntent: Int? = null,
    val matchValue: Int = 0,
    val hasContextualMessage: Boolean = false,
    val isDramerenModeActive: Boolean = false,
    val avatarBadge: BadgeType? = null,
    val dramerenExpiresTimer: String? = null
)
