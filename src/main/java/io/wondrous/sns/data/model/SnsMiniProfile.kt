/*
 * Bundles optional user details with relationship flags and a follower count.
 */
package io.wondrous.sns.data.model

import kotlin.jvm.JvmOverloads

data class SnsMiniProfile @JvmOverloads constructor(
    val userDetails: SnsUserDetails? = null,

    val isFriends: Boolean = false,
    val isFollowing: Boolean = false,
    val hasConversation: Boolean = false,

    var isBouncer: Boolean = false,

    val totalFollowers: Int = 0
) {
    /**
     * Set once from the constructor's userDetails; it stays null without them and is left out of
     * equals and hashCode.
     */
    val tmgUserId = userDetails?.tmgUserId

    @Deprecated("We should not be changing internal state of the data classes")
    fun toggleBouncer() {
        isBouncer = !isBouncer
    }

    /**
     * Returns a new instance and leaves this one unchanged, unlike toggleBouncer.
     */
    fun withToggledBouncer() = copy(isBouncer = !isBouncer)

    fun withToggledFollowing() = copy(isFollowing = !isFollowing)
}
