/*
 * Pairs media with optional callbacks. Ordering follows media priority, but equality also checks
 * callbacks, so two requests can compare as 0 without being equal.
 */
package io.wondrous.sns.ui.views.lottie

/**
 * A request to play [media]. Instances are compared based on the priority of their [media]
 */
class AnimationPlayRequest(val media: AnimationMedia, val callbacks: AnimationMediaCallbacks?) : Comparable<AnimationPlayRequest> {
    /**
     * Higher-priority media sorts first, because AnimationMedia reverses the comparison.
     */
    override fun compareTo(other: AnimationPlayRequest): Int = media.compareTo(other.media)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationPlayRequest) return false

        if (media != other.media) return false
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = media.hashCode()
        result = 31 * result + (callbacks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnimationPlayRequest(media=$media, callbacks=$callbacks)"
    }
}
