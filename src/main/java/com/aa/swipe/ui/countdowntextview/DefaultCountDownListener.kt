/*
 * Adapts CountdownTimer to the CountDownListener callbacks. Each tick or finish updates the
 * timer's text and returns its current value as a string, and onFinished also sets isFinished.
 */
package com.aa.swipe.ui.countdowntextview

import androidx.compose.ui.graphics.Color
import com.aa.swipe.ratecard.ui.base.CountdownTimer

open class DefaultCountDownListener : CountDownListener {

    open var isFinished = false

    override val prefix: String = ""
    open val showHours = true
    open val showMinutes = true
    open val showSeconds = true

    /**
     * Lazy, so a subclass's overrides of prefix and the show flags are read on first use after
     * construction, not while the base class initializes.
     */
    internal val countDown: CountdownTimer by lazy {
        CountdownTimer(
            prefix = prefix,
            textColor = Color.Black,
            showHours = showHours,
            showMinutes = showMinutes,
            showSeconds = showSeconds
        )
    }

    override fun onFinished(): String {
        isFinished = true

        countDown.showFinishedText()

        return countDown.currentTime.value.toString()
    }

    override fun formatRemainingTime(millisUntilFinished: Long): String = onTick(millisUntilFinished)

    override fun onTick(millisUntilFinished: Long): String {
        countDown.updateTimeText(millisUntilFinished)

        return countDown.currentTime.value.toString()
    }
}
