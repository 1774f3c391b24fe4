/*
 * Shows a running countdown beside a title for an active consumable, in a left-to-right or
 * right-to-left layout. The caller sets a duration, which is stored as an absolute end time, and
 * later starts the timer, which counts down whatever time is left at that moment. Changing
 * orientation inflates a fresh layout and reapplies the stored title, so the title survives the
 * switch but the timer must be started again.
 */
package io.wondrous.sns.consumables.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R
import java.util.Calendar

class SnsConsumablesActiveFeedbackView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrSet, defStyle) {

    var consumableTitle: String? = null

    /**
     * Absolute end time in epoch millis; 0 means no active period, so the remaining time is
     * negative and hasTimeRemaining returns false.
     */
    private var endTimeMillis: Long = 0

    private lateinit var timerView: SnsConsumablesTimerView
    private lateinit var consumableTextView: TextView

    init {
        var layoutId: Int
        // The android:layout attribute chooses the initial layout and falls back to the
        // left-to-right layout; the typed array is recycled once read.
        context.obtainStyledAttributes(attrSet, R.styleable.SnsConsumablesActiveFeedbackView, defStyle, 0).run {
            layoutId = getResourceId(R.styleable.SnsConsumablesActiveFeedbackView_android_layout, R.layout.sns_menu_overflow_consumable_action_lr)
            recycle()
        }
        // Gives the layout editor preview a placeholder title, which inflateLayout then shows.
        if (isInEditMode) {
            consumableTitle = "Title"
        }
        inflateLayout(layoutId)
    }

    fun setDuration(duration: Long) {
        endTimeMillis = Calendar.getInstance().timeInMillis + duration
    }

    fun setTitle(title: String?) {
        // A null title is ignored, so the previous title and text stay in place.
        if (title != null) {
            consumableTitle = title
            consumableTextView.text = resources.getString(R.string.sns_consumables_time_xp_bonus_active, title)
        }
    }

    /**
     * Removing the children drops the current timer view, which cancels its countdown on detach,
     * so startTimer has to be called again after this.
     */
    fun setViewOrientation(isLeftToRight: Boolean) {
        removeAllViews()
        if(isLeftToRight) {
            inflateLayout(R.layout.sns_menu_overflow_consumable_action_lr)
        } else {
            inflateLayout(R.layout.sns_menu_overflow_consumable_action_rl)
        }
    }

    private fun inflateLayout(layoutId: Int) {
        inflate(context, layoutId, this)

        timerView = findViewById<SnsConsumablesTimerView>(R.id.sns_menu_consumable_item_timer)!!
        consumableTextView = findViewById<TextView>(R.id.sns_consumable_item_text)!!

        // Reapplies the stored title to the newly inflated text view.
        setTitle(consumableTitle)
    }

    fun hasTimeRemaining(): Boolean  = remainingMillis > 0

    /**
     * Counts down the time left now, not the original duration: with a 10000 ms duration set 3000
     * ms earlier, the countdown starts from about 7000 ms.
     */
    fun startTimer(onTimeEnded: () -> Unit) {
        timerView.startCountdown(remainingMillis) {
            onTimeEnded()
            // Clearing the end time after the callback makes hasTimeRemaining report false from
            // then on.
            endTimeMillis = 0L
        }
    }

    private val remainingMillis: Long
        get() {
            val currentDate = Calendar.getInstance()
            return endTimeMillis - currentDate.timeInMillis
        }
}
