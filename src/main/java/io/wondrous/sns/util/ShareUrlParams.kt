/*
 * Holds a required user ID and an optional user name for sharing, compared and hashed by both
 * fields.
 */
package io.wondrous.sns.util

class ShareUrlParams(
    val userId: String,
    val userName: String? = null
) {
    init {
        // An empty ID throws IllegalArgumentException at construction; a blank ID such as " "
        // still passes.
        require(userId.isNotEmpty()) { "userId is required for sharing!" }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is ShareUrlParams && userId == other.userId && userName == other.userName

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ShareUrlParams(userId=$userId, userName=$userName)"
}
