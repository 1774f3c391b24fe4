/*
 * Holds ordered animation/sound steps played one after another. It exposes the first step's
 * values, and skipFirst drops that step to give the rest. An empty list gives null for both
 * animationUrl and soundUri.
 */
package io.wondrous.sns.ui.views.lottie

data class SequenceAnimationMedia @JvmOverloads constructor(
    val resources: List<SequentialAVResource>,
    override val tag: Any? = null,
    override val priority: Int = 0
) : AnimationMedia() {

    val animationUrl: String? = resources.firstOrNull()?.animationUrl

    override val soundUri: String?
        get() = resources.firstOrNull()?.soundUri

    /**
     * Returns null for zero or one step and a lone UrlAnimationMedia for exactly two ([a, b] gives
     * b). Otherwise it returns a shorter sequence, keeping tag and priority.
     */
    fun skipFirst(): AnimationMedia? {
        return when {
            resources.size <= 1 -> null
            resources.size == 2 -> resources[1].let {
                UrlAnimationMedia(
                    url = it.animationUrl,
                    soundUri = it.soundUri,
                    tag = tag,
                    priority = priority
                )
            }
            else -> SequenceAnimationMedia(
                resources = resources.slice(1 until resources.size),
                tag = tag,
                priority = priority
            )
        }
    }
}
