/*
 * Shows an icon and a message inside a Toast, and slides the view down into place and back up
 * once. Construction inflates the child views, then applies the icon and tint that the style must
 * supply. The chainable setters change them afterwards, and showToast wraps the view in a Toast
 * that the caller configures before it is shown.
 */
package io.wondrous.sns.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDrawableOrThrow
import kotlin.jvm.JvmOverloads
import com.aa.swipe.R

class SnsSimpleToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Sns_SimpleToastView
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView
    private val iconView: ImageView
    /**
     * When true, each layout pass tries the entry animation; hasPlayed limits it to one run per
     * view.
     */
    private var playOnLayout: Boolean = false
    private var hasPlayed: Boolean = false

    init {
        inflate(context, R.layout.sns_simple_toast_view, this)
        messageView = findViewById(R.id.sns_toast_text)!!
        iconView = findViewById(R.id.sns_toast_icon)!!

        context.obtainStyledAttributes(attrs, R.styleable.SnsSimpleToastView, defStyleAttr, defStyleRes).apply {
            // Both attributes are required: the OrThrow readers throw when the style leaves them
            // unset.
            val icon = getDrawableOrThrow(R.styleable.SnsSimpleToastView_snsSimpleToastIcon)
            val iconTint = getColorOrThrow(R.styleable.SnsSimpleToastView_snsSimpleToastIconTint)

            setIcon(icon)
            setIconTint(iconTint)
            recycle()
        }
    }

    private fun createTranslationAnimator(
        from: Float,
        to: Float,
        startDelay: Long = 0
    ): ObjectAnimator {
        val animator =
            ObjectAnimator.ofFloat(this, "translationY", from, to).setDuration(200)
        animator.startDelay = startDelay
        return animator
    }

    fun setIcon(drawable: Drawable?): SnsSimpleToastView =
        apply {
            iconView.setImageDrawable(drawable)
        }

    fun setIconTint(@ColorInt tintColor: Int): SnsSimpleToastView =
        apply {
            iconView.setColorFilter(tintColor)
        }

    fun setMessage(text: String): SnsSimpleToastView =
        apply {
            messageView.text = text
        }

    fun playEntryAnimation() {
        if (!hasPlayed) {
            // Uses the height measured at call time. The view starts one height above its place,
            // drops in over 200 ms, holds for 1500 ms, then rises back, about 1.9 s in all.
            val height = measuredHeight.toFloat()

            val animator1 = createTranslationAnimator(-height, 0F)
            val delay = 1500L
            val animator2 = createTranslationAnimator(0F, -height, delay)
            AnimatorSet().apply {
                playSequentially(animator1, animator2)
                start()
            }
            hasPlayed = true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (playOnLayout) {
            playEntryAnimation()
        }
    }

    companion object {
        fun SnsSimpleToastView.showToast(block: (Toast).() -> Unit) {
            // The Toast uses the view's own context. block runs before show, so the caller can set
            // the duration or gravity.
            val toast = Toast(context)
            toast.view = this
            toast.block()
            toast.show()
        }
    }
}
