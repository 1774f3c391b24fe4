/*
 * Binding adapters for the phone screen. One spins a dot around a ConstraintLayout circle using an
 * endless value animator. The other two hand a view to a text listener or a view model. The
 * animator holds the ImageView only weakly. Once per cycle, the repeat callback ends the animator
 * if the view is gone or its activity is destroyed, and ending or cancelling strips every
 * listener.
 */
package com.aa.swipe.auth.sms.binding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.aa.swipe.auth.sms.phone.PhoneViewModel
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object PhoneNumberBindingAdapter {

    @JvmStatic
    @BindingAdapter("bind:animateProgressDot")
    fun animateProgressDot(view: ImageView, startAngle: Int) {
        // The value is an angle in degrees over one 2000 ms linear cycle, so at 1000 ms it is 0 +
        // 0.5 × 359 = 179.5, truncated to 179.
        val animator = ValueAnimator.ofInt(0, 359)

        val listener = object : ValueAnimator.AnimatorUpdateListener {
            // weak reference to the animated view, cleared when the animator is released
            val localImageView = WeakReference(view)
            fun clearImageView() {
                localImageView.clear()
            }

            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // Once the view is collected, updates do nothing until the next repeat ends the
                // animator.
                val imageView = localImageView.get() ?: return
                if (imageView.isAttachedToWindow) {
                    // This cast requires the view to sit in a ConstraintLayout with circle
                    // constraints.
                    val lp = imageView.layoutParams as ConstraintLayout.LayoutParams
                    lp.circleAngle = (animation?.animatedValue as Int).toFloat()
                    // The layout params are assigned back so the view lays out again at the new
                    // angle.
                    imageView.layoutParams = lp
                }
            }
        }

        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // The infinite animator never stops by itself. Once per 2000 ms cycle it checks
                // for a collected view or a destroyed activity and ends, which triggers release.
                val imageView = listener.localImageView.get()
                if (imageView == null) {
                    animator.end()
                    return
                }
                // If no AppCompatActivity is found, the destroyed check is skipped and the loop
                // keeps running.
                val activity = findActivity(imageView.context)
                activity?.also {
                    if (it.isDestroyed) {
                        animator.end()
                    }
                }
            }

            // Dropping both listeners and the weak reference breaks the links between the animator
            // and the view.
            private fun releaseAnimator() {
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                listener.clearImageView()
            }

            override fun onAnimationEnd(animation: Animator?) {
                releaseAnimator()
            }

            override fun onAnimationCancel(animation: Animator?) {
                releaseAnimator()
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        }

        animator.apply {
            // Two seconds for each full turn, restarted forever.
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addListener(animatorListener)
            addUpdateListener(listener)
            start()
        }
    }

    /**
     * Unwraps ContextWrapper layers until an AppCompatActivity is found, or returns null at a
     * non-wrapper context.
     */
    private tailrec fun findActivity(context: Context?): AppCompatActivity? = when (context) {
        is AppCompatActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    @JvmStatic
    @BindingAdapter("bind:phoneNumberTextListener")
    fun bindPhoneNumberTextListener(editText: EditText?, phoneNumberTextListener: PhoneNumberTextListener) {
        // The EditText, which may be null, is handed as is to the listener's own registration.
        phoneNumberTextListener.registerPhoneNumberTextListener(editText)
    }

    @JvmStatic
    @BindingAdapter("bind:phoneNumberErrorMessage")
    fun bindPhoneNumberErrorMessage(textInputLayout: TextInputLayout?, phoneViewModel: PhoneViewModel) {
        // The layout must be non-null here, or this throws.
        phoneViewModel.setPhoneNumberWrapper(textInputLayout!!)
    }
}
