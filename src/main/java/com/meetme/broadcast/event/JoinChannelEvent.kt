/*
 * Reports that the local user joined a channel, with the assigned uid and elapsed time. It carries
 * its own rejoined flag, distinct from the separate RejoinChannelEvent type.
 */
package com.meetme.broadcast.event

class JoinChannelEvent(
    override val channel: String,
    override val uid: Int,
    val elapsed: Int,
    val rejoined: Boolean = false
) : LocalUserJoinedChannelEvent() {

    /**
     * Alias of channel and uid under another name; both return the same values.
     */
    val joinedChannel get() = channel

    val joinedUid get() = uid

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinChannelEvent) return false

        if (channel != other.channel) return false
        if (uid != other.uid) return false
        if (elapsed != other.elapsed) return false
        if (rejoined != other.rejoined) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + uid
        result = 31 * result + elapsed
        // The Boolean counts as 1 or 0 in the hash.
        result = 31 * result + (if (rejoined) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "JoinChannelEvent(channel=$channel, uid=$uid, elapsed=$elapsed, isReJoined=$rejoined)"
    }

}
