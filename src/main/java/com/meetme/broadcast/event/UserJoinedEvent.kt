/*
 * Reports that a remote user with the given uid joined, with the elapsed time. Equality covers
 * both fields.
 */
package com.meetme.broadcast.event

class UserJoinedEvent(
    val uid: Int,
    val elapsed: Int
) : StreamingEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserJoinedEvent) return false

        if (uid != other.uid) return false
        if (elapsed != other.elapsed) return false

        return true
    }

    override fun hashCode(): Int {
        // e.g. uid=5 and elapsed=10 hash to 31*5+10 = 165.
        var result = uid
        result = 31 * result + elapsed
        return result
    }

    override fun toString(): String {
        return "UserJoinedEvent(uid=$uid, elapsed=$elapsed)"
    }
}
