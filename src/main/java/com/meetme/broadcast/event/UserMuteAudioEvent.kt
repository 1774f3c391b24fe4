/*
 * Reports a remote user's audio mute state change. Its deprecation points to AudioStateEvent as
 * the replacement, but instances still behave as plain values.
 */
package com.meetme.broadcast.event

@Deprecated(
    "As of Agora v3.0.0",
    ReplaceWith("AudioStateEvent")
)
class UserMuteAudioEvent(
    val uid: Int,
    val muted: Boolean
) : StreamingEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMuteAudioEvent) return false

        if (uid != other.uid) return false
        if (muted != other.muted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid
        // The flag adds 1 when muted and 0 otherwise, so uid=2 hashes to 63 when muted and 62 when
        // not.
        result = 31 * result + (if (muted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UserMuteAudioEvent(uid=$uid, muted=$muted)"
    }
}
