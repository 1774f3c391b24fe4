/*
 * Keeps at most one running animator per view tag key, cancelling the previous one before storing
 * and starting a new one.
 */
@file:JvmName("AnimationUtils")

package com.meetme.util.android

import android.animation.Animator
import android.view.View
import androidx.annotation.IdRes

@PublishedApi
internal fun View.cancelAnimator(@IdRes key: Int) {
    (getTag(key) as? Animator)?.apply {
        // Listeners are removed before cancelling so the old animator's callbacks do not fire.
        removeAllListeners()
        cancel()
        setTag(key, null)
    }
}

@PublishedApi
internal fun View.startAnimator(@IdRes key: Int, animator: Animator) {
    cancelAnimator(key)
    setTag(key, animator)
    animator.start()
}
