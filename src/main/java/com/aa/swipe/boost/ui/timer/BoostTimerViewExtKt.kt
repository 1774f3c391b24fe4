/*
 * Sets all three timer states on a BoostTimerView at once, which recomposes its BoostTimer.
 */
@file:JvmName("BoostTimerViewExtKt")

package com.aa.swipe.boost.ui.timer

fun BoostTimerView.updateTimerState(remainingTime: Long, duration: Long, isActive: Boolean) {
        this.remainingTime.longValue = remainingTime
        this.duration.longValue = duration
        this.isActive.value = isActive
}
