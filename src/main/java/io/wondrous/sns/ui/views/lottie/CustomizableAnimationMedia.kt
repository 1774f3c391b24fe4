/*
 * Describes a Lottie animation at a URL, customised with text, a user image URL and a user name,
 * and carrying optional sound, tag and priority. Equality and hashing cover all seven properties,
 * so any change to the custom text or user fields gives distinct media.
 */
package io.wondrous.sns.ui.views.lottie

/**
 * Information about which lottie animation should play, along with the custom text, user image
 * and user name it is customized with
 */
class CustomizableAnimationMedia @JvmOverloads constructor(
    val url: String,
    val customText: String,
    val userImageUrl: String,
    val userName: String,
    override val soundUri: String? = null,
    override val tag: Any? = null,
    override val priority: Int = 0
) : AnimationMedia() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomizableAnimationMedia) return false

        if (url != other.url) return false
        if (customText != other.customText) return false
        if (userImageUrl != other.userImageUrl) return false
        if (userName != other.userName) return false
        if (soundUri != other.soundUri) return false
        // The tag is compared with its own equals, so a tag type without value equality makes
        // otherwise identical media unequal.
        if (tag != other.tag) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Fields are folded in the same order as equals with multiplier 31, and null fields add 0, so
     * equal instances always hash the same.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + customText.hashCode()
        result = 31 * result + userImageUrl.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (soundUri?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        // Every field is printed, including the user name and image URL, so logging this string
        // exposes those values.
        return "CustomizableAnimationMedia(url=$url, customText=$customText, userImageUrl=$userImageUrl, userName=$userName, soundUri=$soundUri, tag=$tag, priority=$priority)"
    }
}
