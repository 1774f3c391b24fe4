/*
 * A FrameLayout that inflates the video chat tooltip and reacts to its minimize button. If a
 * destination view has been set, the top icon jumps back briefly, flies shrinking and fading into
 * that view, and then the whole tooltip slides down. With no destination, the tooltip just slides
 * off the bottom. In both cases it ends up GONE. The destination must be set before the click to
 * take effect, and reset clears it. Body text comes from VideoChatTooltipHelper according to the
 * text type.
 */
package io.wondrous.sns.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R
import app.ui.res.ViewUtils

class VideoChatTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when the button is clicked, so a destination set or cleared after init still
     * decides which animation runs.
     */
    private var animationDestinationView: View? = null

    init {
        inflate(R.layout.sns_video_chat_tooltip_view, true)
        val minimizeButton: View = findViewById(R.id.sns_video_chat_tooltip_minimize_button)!!
        val topIconView: View = findViewById(R.id.sns_video_chat_tooltip_top_icon)!!
        ViewUtils.setClickListener(minimizeButton) {
            val destinationView = animationDestinationView
            if (destinationView != null) {
                animateToView(topIconView, destinationView)
            } else {
                animateOutAndHide()
            }
        }
    }

    /**
     * Slides the whole tooltip down over 500 ms at a constant speed, then marks it GONE so it no
     * longer takes up layout space.
     */
    private fun animateOutAndHide() {
        val displayMetrics = resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)
        val y = locationOnScreen[1]
        // Translating by screen height minus the view's top y places its top edge at the bottom of
        // the display. For example, a height of 1920 and y of 1500 gives 420 px.
        animate()
            .translationY((heightPixels - y).toFloat())
            .setDuration(500)
            .setInterpolator(LinearInterpolator())
            .withEndAction {
                visibility = View.GONE
            }
            .start()
    }

    private fun animateToView(animateView: View, destinationView: View) {
        val destLocOnScreen = IntArray(2)
        val startLocOnScreen = IntArray(2)
        destinationView.getLocationOnScreen(destLocOnScreen)
        animateView.getLocationOnScreen(startLocOnScreen)

        val startX = startLocOnScreen[0]
        val startY = startLocOnScreen[1]

        val endX = destLocOnScreen[0]
        val endY = destLocOnScreen[1]

        // Targets are relative to the icon's current screen position, plus half the size
        // difference so the centers line up. For example, start x 100, end x 400, destination
        // width 80 and icon width 40 give 300 + 20 = 320.
        val targetXCentered = endX - startX + (destinationView.width - animateView.width) / 2
        val targetYCentered = endY - startY + (destinationView.height - animateView.height) / 2

        // jump back a bit
        animateView.animate()
            .translationX(30f)
            .translationY(-30f)
            .setDuration(100)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Animate to go into the icon
                animateView.animate()
                    .translationX(targetXCentered.toFloat())
                    .translationY(targetYCentered.toFloat())
                    .alpha(0f)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(700)
                    .withEndAction {
                        // Runs after the icon has faded and shrunk, so the tooltip itself still
                        // slides out and hides.
                        animateOutAndHide()
                    }
                    .start()
            }
            .start()
    }


    /**
     * Clears the destination, so the next minimize slides out instead, and hides the view at once
     * without any animation.
     */
    fun reset() {
        animationDestinationView = null
        visibility = View.GONE
    }

    fun setAnimationDestinationView(destinationView: View) {
        animationDestinationView = destinationView
    }

    fun setupBodyForTextType(textType: Int) {
        // Visibility and text are both set on every call. Type 0 hides the body, but its string is
        // still loaded.
        val bodyTextView: TextView = findViewById(R.id.sns_video_chat_tooltip_body_text_view)!!
        bodyTextView.visibility = VideoChatTooltipHelper.getTextVisibility(textType)
        bodyTextView.text = resources.getString(VideoChatTooltipHelper.getBodyTextResId(textType))
    }

}
