/*
 * Reports that a remote user went offline, with an integer reason code carried through unchanged.
 */
package com.meetme.broadcast.event

class UserOfflineEvent(
    val uid: Int,
    val reason: Int
) : StreamingEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserOfflineEvent) return false

        if (uid != other.uid) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // e.g. uid=7 and reason=1 hash to 31*7+1 = 218.
        var result = uid
        result = 31 * result + reason
        return result
    }

    override fun toString(): String {
        return "UserOfflineEvent(uid=$uid, reason=$reason)"
    }
}
