package io.wondrous.sns.ui.views.lottie

import android.view.ViewGroup

/**
 * An [AnimationMediaController] that shows its animations in [container], filling it (written from
 * its users: BattlesView, GuestBroadcasterView, NextDateContestantView).
 */
class AnimationMediaViewController(private val container: ViewGroup) : AnimationMediaController(container.context) {

    override fun addAnimationView(view: SnsAnimationView) {
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
