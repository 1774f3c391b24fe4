package io.wondrous.sns.data.model

/**
 * Why a user is removed from a broadcast; sent to the server by its lower-case name.
 */
enum class BroadcastRemovalReason {
    KICKED,
    BLOCKED,
}
