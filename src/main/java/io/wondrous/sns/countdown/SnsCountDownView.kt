/*
 * Shows a live countdown in a text view. A caller sets an end time in epoch milliseconds as the
 * view's text. The transformation method stores that value as endTimeMillis and subscribes to the
 * view model's tick stream. Each tick writes the remaining milliseconds back as text, which the
 * same transformation then shows through formatTime. Ticks run only while the view is attached:
 * attaching resubscribes, or shows zero if the end time has passed, and detaching disposes the
 * subscription. Subclasses supply the view model and the formatting.
 */
package io.wondrous.sns.countdown

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.disposables.Disposable

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

import com.aa.swipe.R

abstract class SnsCountDownView @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet, defStyle: Int = R.attr.snsCountDownViewStyle
) : AppCompatTextView(context, attrSet, defStyle) {

    /**
     * The single active tick stream. It is disposed before a new subscription starts and when the
     * view is detached.
     */
    private var tickSubscription: Disposable? = null
    /**
     * The last value of end time minus now. It can be negative, because only the text written at
     * each tick is clamped to zero.
     */
    private var remainingMillis: Long = 0
    /**
     * The end time on the System.currentTimeMillis clock, taken from the last new number set as
     * text.
     */
    private var endTimeMillis: Long = 0
    private var attached: Boolean = false

    abstract fun getViewModel(): CountDownViewModel
    abstract fun formatTime(timeMillis: Long): CharSequence

    init {
        // A new number set as text becomes the end time; ticks write the remaining time, shown formatted
        transformationMethod = object : TransformationMethod {
            override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                val newValue = source?.toString()?.toLongOrNull()
                if (newValue != null) {
                    // A negative number is clamped to 0 and then handled by the zero branch.
                    val validValue = if (newValue < 0) 0L else newValue
                    return when {
                        // Zero is the value written when the countdown ends, so the last computed
                        // remaining time is formatted.
                        validValue == 0L -> {
                            formatTime(remainingMillis)
                        }
                        // Matches the values written by ticks. For example, after a tick writes
                        // "4200", remainingMillis is 4200, so formatTime(4200) is shown instead of
                        // restarting the countdown.
                        remainingMillis == validValue || endTimeMillis == validValue -> {
                            formatTime(remainingMillis)
                        }
                        else -> {
                            // Any other number is a new end time. The text stays blank until the
                            // first tick writes a remaining value.
                            endTimeMillis = validValue
                            subscribeToTicks()
                            ""
                        }
                    }
                }
                // Null or non-numeric text shows as empty.
                return ""
            }

            override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
        }
    }

    private fun subscribeToTicks() {
        // Before attachment only endTimeMillis is stored. onAttachedToWindow starts the ticks
        // later.
        if (!attached) {
            return
        }
        // Disposing first keeps two streams from writing text at once.
        tickSubscription?.dispose()
        // The time left at subscription is passed as tick's periodMs argument.
        val endDelta = endTimeMillis - System.currentTimeMillis()
        tickSubscription = getViewModel().tick(endDelta)
            .L1 { endTimeMillis > System.currentTimeMillis() }
            .observeOn(AndroidSchedulers.mainThread())
            .W {
                text = 0.toString()
            }
            .v1 {
                // The remaining time is recomputed from the clock, so the Long emitted by tick is
                // not used here.
                remainingMillis = endTimeMillis - System.currentTimeMillis()
                val nonNegativeTime = Math.max(0L, remainingMillis)
                // Writing the number as text runs getTransformation again, which matches
                // remainingMillis and formats it.
                text = nonNegativeTime.toString()
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // An end time already in the past shows zero without subscribing.
        if (System.currentTimeMillis() > endTimeMillis) {
            text = 0.toString()
        }
        else {
            subscribeToTicks()
        }
    }

    override fun onDetachedFromWindow() {
        attached = false
        // Disposing stops text writes while detached. Reattaching resubscribes from endTimeMillis.
        tickSubscription?.dispose()
        super.onDetachedFromWindow()
    }

    fun interface CountDownViewModel {
        fun tick(periodMs: Long): Observable<Long>
    }
}
