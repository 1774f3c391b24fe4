/*
 * Describes an animation loaded from an asset path, with optional sound, tag, priority and repeat
 * count. @JvmOverloads lets Java callers leave out trailing parameters and get the defaults.
 */
package io.wondrous.sns.ui.views.lottie

class AssetAnimationMedia @JvmOverloads constructor(val assetPath: String, override val soundUri: String? = null, override val tag: Any? = null,
                                      override val priority: Int = 0,
                                      /** Times the animation repeats after its first play (LottieAnimationView.repeatCount). */
                                      val repeatCount: Int = 0) : AnimationMedia() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetAnimationMedia) return false

        if (assetPath != other.assetPath) return false
        if (soundUri != other.soundUri) return false
        if (tag != other.tag) return false
        // Priority takes part in equality, so the same asset at two priorities counts as two
        // distinct media.
        if (priority != other.priority) return false
        if (repeatCount != other.repeatCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assetPath.hashCode()
        result = 31 * result + (soundUri?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        // An Int is its own hash, so repeatCount is added directly.
        result = 31 * result + repeatCount
        return result
    }

    override fun toString(): String {
        return "AssetAnimationMedia(assetPath=$assetPath, soundUri=$soundUri, tag=$tag, priority=$priority)"
    }
}
