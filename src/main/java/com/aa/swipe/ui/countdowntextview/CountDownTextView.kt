/*
 * Shows a countdown to an end date in a text view, re-rendered once per second with text from a
 * listener and colored with spans. startCountDown stores the end date, colors and listener, then
 * replaces any running timer. Each tick or finish asks the listener for text and passes it through
 * buildCountDownText before assigning it. As a lifecycle observer, the view cancels the timer on
 * stop and rebuilds it on start, so the remaining time is recomputed from the clock.
 */
package com.aa.swipe.ui.countdowntextview

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Date

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    var countdownListener: CountDownListener
) : AppCompatTextView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Both color fields hold color resource IDs, which ContextCompat.getColor resolves.
     */
    private var suffixColor: Int? = null
    private var prefixColor: Int? = null
    private var listener: CountDownListener? = null
    private var countDownTimer: CountDownTimer? = null
    var endDate: Date? = null

    fun startCountDown(
        endDate: Date?,
        countDownListener: CountDownListener?,
        prefixColor: Int?,
        suffixColor: Int?
    ) {
        this.endDate = endDate
        this.suffixColor = suffixColor
        this.prefixColor = prefixColor
        this.listener = countDownListener

        val now = Date().time
        val endTime = this.endDate?.time ?: now

        // The old timer is cancelled before a new one is assigned, so two timers never write the
        // text.
        cancelCountDown()
        // A null end date gives a duration of zero and a past date gives a negative one, so the
        // timer finishes at once instead of ticking.
        countDownTimer = object : CountDownTimer(endTime - now, 1000L) {
            override fun onFinish() {
                this@CountDownTextView.listener?.onFinished()?.let { countDownText ->
                    this@CountDownTextView.text =
                        buildCountDownText(prefixColor, suffixColor, countDownText)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                this@CountDownTextView.listener?.onTick(millisUntilFinished)?.let { countDownText ->
                    this@CountDownTextView.text =
                        buildCountDownText(prefixColor, suffixColor, countDownText)
                }
            }
        }.start()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        val listener = listener
        val date = endDate
        // There is nothing to resume until startCountDown has stored both an end date and a
        // listener. The local copies let the null check smart-cast the mutable fields.
        if (date != null && listener != null) {
            startCountDown(date, listener, prefixColor, suffixColor)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelCountDown()
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * The prefix span covers the listener's prefix, and the suffix span starts one character after
     * it. For example, prefix "Ends" with text "Ends 01:02:03" (13 chars) colors 0..4 and 5..13.
     * With only a suffix color, the whole text gets that color; with only a prefix color, or no
     * prefix, no span is set.
     */
    fun buildCountDownText(prefixColor: Int?, suffixColor: Int?, countDownText: String): Spannable {
        val prefix = listener?.prefix
        return SpannableString(countDownText).apply {
            if (prefixColor == null && suffixColor != null) {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, suffixColor)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (prefixColor != null && suffixColor != null) {
                prefix?.let {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, prefixColor)),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, suffixColor)),
                        it.length + 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
