/*
 * Describes an animation given as inline JSON text rather than a path or URL. Equality and hashing
 * use the JSON, sound, tag and priority.
 */
package io.wondrous.sns.ui.views.lottie

class JsonAnimationMedia @JvmOverloads constructor(val json: String,
                                      override val soundUri: String? = null,
                                      override val tag: Any? = null,
                                      override val priority: Int = 0) : AnimationMedia() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonAnimationMedia) return false

        // The whole JSON text is compared, so the cost grows with the animation's size.
        if (json != other.json) return false
        if (soundUri != other.soundUri) return false
        if (tag != other.tag) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        // The first call hashes the full JSON string, and later calls reuse the hash that String
        // caches.
        var result = json.hashCode()
        result = 31 * result + (soundUri?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        // The full JSON is included, so this string can be very long.
        return "JsonAnimationMedia(json=$json, soundUri=$soundUri, tag=$tag, priority=$priority)"
    }
}
