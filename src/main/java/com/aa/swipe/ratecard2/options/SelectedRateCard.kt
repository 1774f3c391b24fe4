/*
 * Draws the sliding highlight behind the chosen rate-card option and the savings banner beneath
 * it. configure sizes the highlight to an equal share of the screen width and, once layout is
 * done, calls animateSelection for the starting index. Later selections call animateSelection
 * directly. Each call slides the highlight to its slot and grows or collapses the savings area
 * during the slide, then pops the banner text in. currentIndex persists between calls, so the very
 * first placement jumps without animating.
 */
package com.aa.swipe.ratecard2.options

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.aa.swipe.rate_card.RateCardDrawables
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.R
import com.aa.swipe.databinding.SelectedRateCardBinding

class SelectedRateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = SelectedRateCardBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * This is the starting theme until configure supplies a type through setType.
     */
    private var type: RateCardType = RateCardType.ELITE
    /**
     * A value of -1 marks that no selection has been shown yet.
     */
    private var currentIndex = -1

    init {
        binding.drawables = RateCardDrawables(type)
        addView(binding.root)
    }

    private fun updateSavingsHeight(animator: ValueAnimator) {
        val newHeight = animator.animatedValue as Int
        // A change to layoutParams takes effect only after requestLayout runs, so both happen on
        // each animation frame.
        binding.savingsContainer.layoutParams.height = newHeight
        binding.savingsContainer.requestLayout()
    }

    private fun updateBannerTextSize(animator: ValueAnimator) {
        val size = animator.animatedValue as Float
        // getDimension returns pixels, so the size is set in px to avoid scaling it again as sp.
        binding.savingsBanner.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private fun setType(value: RateCardType) {
        // Drawables are not rebound when the type is unchanged.
        if (type != value) {
            type = value
            binding.drawables = RateCardDrawables(type)
        }
    }

    fun animateSelection(savings: String?, newIndex: Int) {
        val animatorSet = AnimatorSet()

        // Slots are one card width apart: with a 360 px card, index 2 lands at translationX 720.
        val newX = (newIndex * binding.selectedRateCard.width).toFloat()
        // The first placement jumps instantly with 0 ms, and later moves slide over 100 ms.
        // currentIndex must be read before it is overwritten on the next line.
        val duration = if (currentIndex < 0) ZERO_DURATION else DEFAULT_SLIDE_ANIM_DURATION
        currentIndex = newIndex
        val slide = ObjectAnimator.ofFloat(
            binding.selectedRateCardContainer,
            "translationX",
            binding.selectedRateCardContainer.translationX,
            newX
        )
        slide.interpolator = LinearInterpolator()
        slide.duration = duration

        // Null or empty savings collapse the area to 0 px; otherwise it grows to
        // rc_savings_height.
        val savingsHeight = if (savings.isNullOrEmpty()) {
            0f
        } else {
            resources.getDimension(R.dimen.rc_savings_height)
        }

        val heightAnimator = ValueAnimator.ofInt(binding.savingsContainer.height, savingsHeight.toInt())
        heightAnimator.duration = DEFAULT_HEIGHT_ANIM_DURATION // Set the duration of the animation in milliseconds
        heightAnimator.addUpdateListener {
            updateSavingsHeight(it)
        }

        val textSizeAnimator = ValueAnimator.ofFloat(0f, resources.getDimension(R.dimen.text_l))
        textSizeAnimator.duration = DEFAULT_HEIGHT_ANIM_DURATION
        textSizeAnimator.interpolator = OvershootInterpolator()
        textSizeAnimator.addUpdateListener {
            updateBannerTextSize(it)
        }

        // The banner starts at zero size so that textSizeAnimator grows it from nothing.
        binding.savingsBanner.textSize = 0f

        val slideAnimationSet = animatorSet.play(slide)
        slideAnimationSet.with(heightAnimator)
        // Without savings the area fades out while it collapses. With savings, alpha is reset to 1
        // because an earlier fade leaves it at 0.
        if (savingsHeight == 0f) {
            slideAnimationSet.with(ObjectAnimator.ofFloat(binding.savingsContainer, "alpha", 1f, 0f))
        } else {
            binding.savingsContainer.alpha = 1f
        }
        // The slide, height and fade animators run together, and the banner text grows with an
        // overshoot only after they finish.
        slideAnimationSet.before(textSizeAnimator)
        binding.savings = savings
        animatorSet.start()
    }

    fun configure(type: RateCardType, size: Int, savings: String?, startingIndex: Int) {
        setType(type)
        val width = context.resources.displayMetrics.widthPixels
        val cardLayoutParams = binding.selectedRateCard.layoutParams as ConstraintLayout.LayoutParams
        // Uses the full display width, so each slot is screen width divided by size: 1080 px
        // across 3 packages gives 360 px. A size of zero would divide by zero.
        cardLayoutParams.width = width / size
        binding.selectedRateCard.layoutParams = cardLayoutParams

        // Animate only once laid out, so the card width is known
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire once per configure call rather
                    // than on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    animateSelection(savings, startingIndex)
                }
            })
        } else {
            animateSelection(savings, startingIndex)
        }
    }

    companion object {
        /**
         * All durations are in milliseconds.
         */
        private const val ZERO_DURATION = 0L
        private const val DEFAULT_HEIGHT_ANIM_DURATION = 300L
        private const val DEFAULT_SLIDE_ANIM_DURATION = 100L
    }
}
