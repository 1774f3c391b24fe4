/*
 * Moves an ImageView around the circle set by its ConstraintLayout circle constraint, as a
 * data-binding adapter. A ValueAnimator counts from startAngle to startAngle + 359 every 2000 ms,
 * and each update writes that value modulo 360 into circleAngle. The view is held through a weak
 * reference. On each repeat the animator ends itself if the view is gone or its activity is
 * destroyed, and ending or cancelling removes all listeners.
 */
package progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import java.lang.ref.WeakReference

/**
 * The loading indicator's dot: it circles its ConstraintLayout constraint centre (one turn every 2000 ms, as
 * PhoneNumberBindingAdapter.animateProgressDot does on the sms screens), starting at [bind]'s startAngle degrees.
 */
object ProgressBindingAdapter {

    @JvmStatic
    @BindingAdapter("bind:animateProgressDot")
    fun bind(view: ImageView, startAngle: Int) {
        val animator = ValueAnimator.ofInt(startAngle, startAngle + 359)
        val localImageView = WeakReference(view)
        val listener = ValueAnimator.AnimatorUpdateListener { animation ->
            val imageView = localImageView.get() ?: return@AnimatorUpdateListener
            // A detached view skips the layout update but stays in the loop until the next repeat
            // check.
            if (imageView.isAttachedToWindow) {
                val lp = imageView.layoutParams as ConstraintLayout.LayoutParams
                // Example: a startAngle of 270 runs from 270 to 629, so an animated value of 400
                // becomes 40; the modulo keeps the angle within 0 to 359.
                lp.circleAngle = ((animation.animatedValue as Int) % 360).toFloat()
                imageView.layoutParams = lp
            }
        }
        animator.apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                // The infinite animator ends itself once the dot is collected or its activity is destroyed.
                override fun onAnimationRepeat(animation: Animator) {
                    val context = localImageView.get()?.context
                    if (context == null || findActivity(context)?.isDestroyed == true) animator.end()
                }

                override fun onAnimationEnd(animation: Animator) = release()

                override fun onAnimationCancel(animation: Animator) = release()

                override fun onAnimationStart(animation: Animator) {
                }

                private fun release() {
                    animator.removeAllUpdateListeners()
                    animator.removeAllListeners()
                    localImageView.clear()
                }
            })
            addUpdateListener(listener)
            start()
        }
    }

    /**
     * Walks down the base contexts of ContextWrappers until it finds an AppCompatActivity. Any
     * other context ends in null, so for such views only a collected view ends the animation.
     */
    private tailrec fun findActivity(context: Context?): AppCompatActivity? = when (context) {
        is AppCompatActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
