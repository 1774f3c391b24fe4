package io.wondrous.sns.ui.views.lottie

import android.app.Activity
import android.view.ViewGroup

/**
 * An [AnimationMediaController] that shows its animations over the whole [activity] window, on its
 * decor view (written from its user, ViewerLevelUpServiceFragment, which puts its level views there too).
 */
class DefaultAnimationMediaController(private val activity: Activity) : AnimationMediaController(activity) {

    override fun addAnimationView(view: SnsAnimationView) {
        (activity.window.decorView as ViewGroup).addView(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
