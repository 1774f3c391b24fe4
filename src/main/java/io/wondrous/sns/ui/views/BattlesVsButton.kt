/*
 * A frame layout that inflates its own layout holding an image button and a text badge. Callers
 * set the badge from a count and swap the button image between a waiting drawable and a normal
 * one.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

class BattlesVsButton : FrameLayout {
    private val vsButton: ImageButton
    private val badgeView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both child views are looked up right after inflation, so the layout must contain these two
     * ids or construction fails.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, com.aa.swipe.R.layout.sns_battles_vs_btn, this)
        vsButton = findViewById<ImageButton>(com.aa.swipe.R.id.sns_battles_vs_button)!!
        badgeView = findViewById<TextView>(com.aa.swipe.R.id.sns_battles_badge)!!
    }

    fun setBadgeCount(count: Int) {
        // Counts 1 to 9 are shown as digits, any count of 10 or more shows "9+" (so 12 gives
        // "9+"), and zero or a negative count clears and hides the badge.
        when (count) {
            in 1..9 -> {
                badgeView.text = count.toString()
                badgeView.visibility = VISIBLE
            }
            in 10..Int.MAX_VALUE -> {
                badgeView.text = "9+"
                badgeView.visibility = VISIBLE
            }
            else -> {
                badgeView.text = null
                badgeView.visibility = GONE
            }
        }
    }

    fun setWaitingIndicator(isWaiting: Boolean) {
        if (isWaiting) {
            vsButton.setImageResource(com.aa.swipe.R.drawable.sns_ic_battles_vs_waiting)
        } else {
            vsButton.setImageResource(com.aa.swipe.R.drawable.sns_ic_battles_vs)
        }
    }
}
