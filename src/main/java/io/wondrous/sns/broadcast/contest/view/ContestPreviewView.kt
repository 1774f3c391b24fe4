/*
 * Contract the flipper uses for each contest preview: bind data read back through item, then play,
 * poll and listen to its animation.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.contests.SnsUserContest

interface ContestPreviewView {
    fun bind(userContest: SnsUserContest)

    val item: SnsUserContest?

    fun cancelAnimation()

    fun playAnimation()

    val isAnimationRunning: Boolean

    fun setImageLoader(imageLoader: SnsImageLoader)

    fun setAnimatorListener(animatorListener: Animator.AnimatorListener)
}
