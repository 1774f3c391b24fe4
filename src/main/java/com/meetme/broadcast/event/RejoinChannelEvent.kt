/*
 * Reports that the local user rejoined a channel, carrying the channel, uid and elapsed time. The
 * rejoined flag is a fixed constant rather than a constructor value.
 */
package com.meetme.broadcast.event

class RejoinChannelEvent(
    override val channel: String,
    override val uid: Int,
    val elapsed: Int
) : LocalUserJoinedChannelEvent() {

    /**
     * Always true and left out of equals and hashCode because it never differs between instances.
     */
    val rejoined = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejoinChannelEvent) return false

        if (channel != other.channel) return false
        if (uid != other.uid) return false
        if (elapsed != other.elapsed) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the channel's hash and folds in uid then elapsed with multiplier 31.
        var result = channel.hashCode()
        result = 31 * result + uid
        result = 31 * result + elapsed
        return result
    }

    override fun toString(): String {
        return "RejoinChannelEvent(channel=$channel, uid=$uid, elapsed=$elapsed)"
    }
}
