/*
 * Two View extensions: one fades a view in while sliding it up from one height below, the other
 * slides and fades it back down, then sets it GONE. Each resets alpha and translation first.
 */
@file:JvmName("LevelChangedViewKt")

package io.wondrous.sns.levels.view

import android.view.View

internal fun View.showAnimated(): Unit = animateIn()

internal fun View.hideAnimated(): Unit = animateOutAndHide()

private fun View.animateIn() {
    alpha = 0f
    // Before layout the height is zero, so the view only fades.
    translationY = height.toFloat()

    visibility = View.VISIBLE
    animate()
        .setDuration(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        .alpha(1f).translationY(0f).start()
}

private fun View.animateOutAndHide() {
    alpha = 1f
    translationY = 0f

    animate()
        .withEndAction { visibility = View.GONE }
        .setDuration(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        .alpha(0f).translationY(height.toFloat()).start()
}
