/*
 * A checkable mute toggle that shows a mute-on or mute-off icon and, while unchecked, animates a
 * volume indicator toward each reported audio level. Changing the checked state swaps the icon,
 * stops any running volume animation, resets the indicator and refreshes drawable state so
 * state_checked selectors follow. Volume updates are ignored while checked.
 */
package io.wondrous.sns.broadcast.guest

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.aa.swipe.R

class GuestMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private val muteImageView: ImageView
    private val volumeIndicator: AudioVolumeIndicatorView

    private val muteOnDrawable: Drawable?
    private val muteOffDrawable: Drawable?

    private val volumeAnimator: ObjectAnimator

    private var checked: Boolean = false

    init {
        inflate(context, R.layout.sns_guest_mute_view, this)
        muteImageView = findViewById(R.id.sns_guest_mute_image_view)
        volumeIndicator = findViewById(R.id.sns_audio_volume_indicator)
        muteOnDrawable = ResourcesCompat.getDrawable(resources, R.drawable.sns_ic_mute_on, null)
        muteOffDrawable = ResourcesCompat.getDrawable(resources, R.drawable.sns_ic_mute_off, null)

        // The animator drives the indicator's VOLUME_LEVEL property over 100 ms; the 0f target is
        // only a placeholder, replaced on each setAudioVolumeLevel call.
        volumeAnimator = ObjectAnimator
            .ofFloat(volumeIndicator, AudioVolumeIndicatorView.VOLUME_LEVEL, 0f)
            .setDuration(100)
    }

    private fun cancelAnimation() {
        if (volumeAnimator.isRunning) {
            volumeAnimator.cancel()
        }
        // The reset runs even when nothing was animating, so the indicator never keeps a stale
        // level after a state change.
        volumeIndicator.resetVolumeLevel()
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that merging CHECKED_STATE below has room in the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    fun setAudioVolumeLevel(value: Float) {
        if (isChecked) return
        // With a single value the animator starts from the property's current level, so a new
        // reading moves smoothly on from wherever the indicator is.
        volumeAnimator.setFloatValues(value)
        volumeAnimator.start()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked

        muteImageView.setImageDrawable(
            if (checked)
                muteOnDrawable
            else
                muteOffDrawable
        )
        cancelAnimation()
        refreshDrawableState()
    }

    override fun toggle() {
        // Goes through setChecked, so a toggle also swaps the icon and resets the indicator.
        isChecked = !isChecked
    }

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
