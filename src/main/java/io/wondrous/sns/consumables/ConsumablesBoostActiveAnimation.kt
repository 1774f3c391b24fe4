/*
 * Plays a one-shot Lottie animation over a container to mark an active boost. The view is added at
 * full size and removes itself from its parent when the animation ends, so repeated calls stack
 * separate views that each clean up on their own.
 */
package io.wondrous.sns.consumables

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.Views
import kotlin.jvm.JvmStatic

object ConsumablesBoostActiveAnimation {
    @JvmStatic
    fun playActiveBoostAnimation(context: Context, rootView: ViewGroup) {
        val activeLabel = LottieAnimationView(context).apply {
            setAnimation("consumables-active-boost.json")
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // this@apply refers to the LottieAnimationView, not to the listener object.
                    Views.removeFromParent(this@apply)
                }
            })
        }

        rootView.addView(
            activeLabel,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        activeLabel.playAnimation()
    }
}
