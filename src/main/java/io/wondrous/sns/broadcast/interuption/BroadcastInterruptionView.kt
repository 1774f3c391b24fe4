/*
 * Shows an inflated text description with a once-per-second countdown that passes each tick to a
 * callback, which may rewrite the description. startCountDown replaces any running timer and
 * reports the full timeout at once. The timer is cancelled when the view detaches or is set to
 * GONE. The view is the only holder of the timer reference, so cancelCountDown leaves nothing
 * ticking.
 */
package io.wondrous.sns.broadcast.interuption

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.aa.swipe.R

class BroadcastInterruptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InterruptionCountDown {

        fun onCountDown(view: BroadcastInterruptionView, millisUntilFinished: Long)
    }

    /**
     * Ticks every 1000 ms and forwards the remaining milliseconds and the owning view to the
     * callback. onFinish does nothing, so the description keeps whatever the last tick wrote.
     */
    internal class InterruptionCountDownTimer(
        timeoutMs: Long,
        private val view: BroadcastInterruptionView,
        private val countDown: InterruptionCountDown
    ) : CountDownTimer(timeoutMs, 1000L) {

        override fun onFinish() {

        }

        override fun onTick(millisUntilFinished: Long) {
            countDown.onCountDown(view, millisUntilFinished)
        }
    }

    private var countDownTimer: CountDownTimer? = null

    private val descriptionView: TextView

    init {
        View.inflate(context, R.layout.sns_broadcast_interruption_view, this)
        descriptionView = findViewById(R.id.interruptionViewText)
    }

    fun setDescription(@StringRes stringResId: Int) {
        descriptionView.setText(stringResId)
    }

    fun setDescription(descr: CharSequence) {
        descriptionView.text = descr
    }

    fun startCountDown(timeoutMs: Long, countDown: InterruptionCountDown) {
        // Stops any earlier timer first, so two timers never write to the description at once.
        cancelCountDown()
        countDownTimer = InterruptionCountDownTimer(timeoutMs, this, countDown).apply {
            // Calls onTick by hand so the callback shows the full timeout before the first real
            // tick. For example, 5000 ms shows 5 seconds at once.
            onTick(timeoutMs)
            start()
        }
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetachedFromWindow() {
        cancelCountDown()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE stops the countdown. INVISIBLE keeps it ticking.
        if (visibility == View.GONE) {
            cancelCountDown()
        }
    }
}
