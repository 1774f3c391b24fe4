/*
 * Inflates a bubble layout with a message text and a badge image, then reshapes it after the text
 * has been laid out. Setting a message adds a global layout listener that waits for a nonzero line
 * count, then picks the badge gravity and the background corner radii from whether the text spans
 * more than one line.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R
import text.LocaleDirection
import java.util.Locale

class MessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val message: TextView by lazy {
        findViewById<TextView>(R.id.sns_inbox_message)
    }
    val badge: ImageView by lazy {
        findViewById<ImageView>(R.id.sns_inbox_message_badge)
    }

    init {
        LinearLayout.inflate(context, R.layout.sns_message_bubble, this)
    }

    private fun setText(text: CharSequence) {
        message.text = text
        // Each call adds another listener; removal is requested only after a layout pass in which
        // the text reports a nonzero line count.
        message.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Wait to calculate the gravity and background for the views until the lines of text are known for the view
                if (message.lineCount != 0) {
                    applyBadgeGravity(message)
                    applyCornerRadii(message)
                    this@MessageBubbleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    fun setBadge(@DrawableRes badgeId: Int) {
        // Resource id 0 clears the image and hides the badge with GONE so it takes no layout
        // space.
        if (badgeId == 0) {
            badge.setImageResource(badgeId)
            badge.visibility = View.GONE
        } else {
            badge.setImageResource(badgeId)
            badge.visibility = View.VISIBLE
        }
    }

    fun setMessage(@StringRes textId: Int) = setText(context.getString(textId))

    fun setMessage(message: CharSequence) = setText(message)

    fun applyCornerRadii(textView: TextView) {
        val isRtl = LocaleDirection.getLayoutDirection(Locale.getDefault()) != 0
        val radii = if (textView.lineCount > 1) {
            context.resources.getDimension(R.dimen.sns_message_bubble_multi_line_radius)
        } else {
            context.resources.getDimension(R.dimen.sns_message_bubble_single_line_radius)
        }
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left; RTL
        // zeroes the bottom-right pair and LTR the bottom-left, leaving one square corner. Any
        // direction value other than 0 counts as RTL.
        if (isRtl) {
            setChildCornerRadii(floatArrayOf(radii, radii, radii, radii, 0f, 0f, radii, radii))
        } else {
            setChildCornerRadii(floatArrayOf(radii, radii, radii, radii, radii, radii, 0f, 0f))
        }
    }

    fun applyBadgeGravity(textView: TextView) {
        val badgeLayoutParams = badge.layoutParams as LayoutParams
        // If we have more than one line of text, we want the badge to be anchored at the bottom of the view
        badgeLayoutParams.gravity = if (textView.lineCount > 1) Gravity.BOTTOM else Gravity.CENTER_VERTICAL
        badge.layoutParams = badgeLayoutParams
    }

    fun setChildCornerRadii(radii: FloatArray) {
        // Expects a StateListDrawable whose non-null children are GradientDrawables, otherwise the
        // casts throw; mutate() keeps the radius change off drawables shared from the same
        // resource. A null background means nothing changes.
        background?.let { bg ->
            val background = bg.mutate() as StateListDrawable
            val states = background.constantState as DrawableContainer.DrawableContainerState
            val children = states.children
            for (child in children) {
                child?.let {
                    (it.mutate() as GradientDrawable).cornerRadii = radii
                }
            }
        }
    }
}
