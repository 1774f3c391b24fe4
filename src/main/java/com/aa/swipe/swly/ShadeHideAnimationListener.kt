/*
 * Hides the profile card's shade once its animation ends, by setting it to GONE and clearing the
 * animation. Start and repeat events do nothing.
 */
package com.aa.swipe.swly

import android.view.View
import android.view.animation.Animation
import com.aa.swipe.databinding.ProfileCardBaseBinding

class ShadeHideAnimationListener(val binding: ProfileCardBaseBinding) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        binding.shadeRoot.visibility = View.GONE
        binding.shadeRoot.clearAnimation()
    }

    override fun onAnimationStart(animation: Animation?) {}
}
