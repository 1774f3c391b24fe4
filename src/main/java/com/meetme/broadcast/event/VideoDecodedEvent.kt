/*
 * Reports a decoded video frame from a remote user: its uid, frame width, height and elapsed time.
 * Deprecated in favour of VideoStateChangedEvent, it still keeps value equality on all four
 * fields.
 */
package com.meetme.broadcast.event

@Deprecated(
    "Since Agora v2.9.0",
    ReplaceWith("VideoStateChangedEvent")
)
class VideoDecodedEvent(
    val uid: Int,
    val width: Int,
    val height: Int,
    val elapsed: Int
) : StreamingEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDecodedEvent) return false

        if (uid != other.uid) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (elapsed != other.elapsed) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31; uid=1, width=2, height=3, elapsed=4 gives
        // 1, 33, 1026, 31810.
        var result = uid
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + elapsed
        return result
    }

    override fun toString(): String {
        return "VideoDecodedEvent(uid=$uid, width=$width, height=$height, elapsed=$elapsed)"
    }
}
