package io.wondrous.sns.ui.views.lottie

/**
 * Told by an [AnimationMediaController] when its last queued animation has finished and nothing
 * waits to play (written from BattlesView, its user).
 */
interface OnAnimationsQueueEmptyListener {
    fun onAnimationsQueueEmpty()
}
