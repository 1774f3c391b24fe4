/*
 * Holds one inbox connection's user, thumbnail and match values as an immutable value type.
 */
package com.aa.swipe.v3.inbox.presentation

/**
 * Only mutualIntent may be null, and callers can omit both trailing flags, which default to false.
 */
data class InboxConnectionModel(
    val userId: String,
    val username: String,
    val thumbUrl: String,
    val thumbType: Int,
    val mutualIntent: Int?,
    val matchValue: Int,
    val hasContextualMessage: Boolean = false,
    val isDramerenModeActive: Boolean = false,
)
