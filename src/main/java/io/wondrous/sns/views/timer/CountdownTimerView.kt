/*
 * Hosts a stack of countdown labels, inflating one TextView per addTimer call and driving each
 * with its own CountdownTimerHelper. When a label's animation completes, the label is removed and
 * its helper forgotten; clearTimers tears everything down at once.
 */
package io.wondrous.sns.views.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.aa.swipe.R

class CountdownTimerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CountdownTimerHelper.TimerListener {

    /**
     * Holds the helpers whose animations are still in progress, so clearTimers can cancel them.
     */
    private val helpers = mutableListOf<CountdownTimerHelper>()

    fun addTimer(string: String) {
        val timerView = LayoutInflater.from(context).inflate(R.layout.sns_time_text_view, this, false)
        addView(timerView)

        val helper = CountdownTimerHelper(
                timerView as TextView, string, startTranslationY = 0f,
                endTranslationY = -height.toFloat(), timerListener = this
        )
        helpers.add(helper)

        helper.show(delay = 50L)
    }

    fun clearTimers() {
        // Cancelling stops each helper from calling onAnimationEnd, so the helpers list is not
        // modified during this iteration.
        helpers.forEach { helper -> helper.cancelAnimations() }
        helpers.clear()
        removeAllViews()
    }

    override fun onAnimationEnd(timer: CountdownTimerHelper) {
        removeView(timer.view)
        helpers.remove(timer)
    }

    companion object
}
