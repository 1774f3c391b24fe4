/*
 * Shows a label, an animation and a countdown stacked vertically in one fixed layout, with each
 * public method passing straight through to one of those child views. Loading the charged-up asset
 * and playing the animation are separate calls, so the caller decides when the loaded media
 * starts.
 */
package io.wondrous.sns.consumables.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.aa.swipe.R
import io.wondrous.sns.ui.views.lottie.AssetAnimationMedia
import io.wondrous.sns.ui.views.lottie.SnsAnimationView

class SnsConsumablesGiftsActiveFeedbackView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrSet, defStyle) {

    private val label: TextView
    private val animationView: SnsAnimationView
    private val timerView: SnsConsumablesTimerView

    /**
     * Built once per view from a bundled asset file name and reused on every showChargedAnimation
     * call.
     */
    private val chargedAnimation = AssetAnimationMedia(CHARGED_UP_ANIMATION_ASSET_FILE)

    init {
        inflate(context, R.layout.sns_gift_menu_consumables_active_feedback, this)
        // Set after inflation so the inflated children are stacked top to bottom.
        orientation = VERTICAL
        animationView = findViewById(R.id.consumables_feedback_animation)!!
        label = findViewById(R.id.consumables_feedback_label)!!
        timerView = findViewById(R.id.consumables_feedback_timer)!!
    }

    fun playAnimation() {
        animationView.playAnimation()
    }

    fun showChargedAnimation() {
        animationView.loadMedia(chargedAnimation)
    }

    /**
     * timeToEnd is a remaining duration in millis, not an end timestamp, because it goes straight
     * to the timer view's countdown.
     */
    fun startTimer(timeToEnd: Long, onTimeEnded: () -> Unit) {
        timerView.startCountdown(timeToEnd, onTimeEnded)
    }

    fun setAnimationRepeatCount(count: Int) {
        animationView.setRepeatCount(count)
    }

    fun setTitle(title: String) {
        label.text = title
    }

    companion object {
        private const val CHARGED_UP_ANIMATION_ASSET_FILE = "consumables_charged_up.json"
    }
}
