/*
 * Base for playable animation media, ordered by priority in reverse.
 */
package io.wondrous.sns.ui.views.lottie

sealed class AnimationMedia : Comparable<AnimationMedia> {
    abstract val soundUri: String?
    abstract val tag: Any?
    abstract val priority: Int

    override fun compareTo(other: AnimationMedia): Int {
        // The operands are reversed, so priority 5 sorts before priority 1.
        return other.priority.compareTo(priority)
    }
}
