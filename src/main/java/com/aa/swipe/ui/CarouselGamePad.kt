/*
 * Draws a yes/no button pair for a carousel, swaps the button backgrounds as they are touched, and
 * reports releases to a Listener with haptic feedback. One touch listener serves both buttons. It
 * sets pressed and inactive backgrounds on ACTION_DOWN and calls onYesClicked or onNoClicked on
 * ACTION_UP. The yes button's drawables come from the current search mode, which applySearchMode
 * sets and which the user's received intent can override. Backgrounds return to unpressed only
 * through refreshBackgrounds, which runs from setClickable(true) and from applySearchMode.
 */
package com.aa.swipe.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.CarouselGamePadBinding
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.swiper.toggle.model.SearchMode

@SuppressLint("ClickableViewAccessibility", "InlinedApi")
class CarouselGamePad
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        // Starts at the default mode and picks only the yes button drawables. Only applySearchMode
        // changes it.
        private var searchMode: SearchMode = SearchMode.getDefault()

        private lateinit var binding: CarouselGamePadBinding

        var listener: Listener? = null

        init {
            binding =
                DataBindingUtil
                    .inflate<CarouselGamePadBinding>(LayoutInflater.from(context), R.layout.carousel_gamepad, this, true)

            // While the view is not clickable, returning true consumes the touch, so neither
            // button changes background or fires a callback. Otherwise returning false lets the
            // button's own touch handling continue.
            val onTouch = View.OnTouchListener { view, event ->
                if (!isClickable) {
                    return@OnTouchListener true
                }

                // The shared listener decides the button by view id, so any view other than
                // button_yes is treated as the no button.
                val isButtonYesPressed = (R.id.button_yes == view.id)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> applyPressedState(isButtonYesPressed)
                    // The release fires the callback and haptic feedback but leaves the pressed
                    // backgrounds from ACTION_DOWN in place.
                    MotionEvent.ACTION_UP -> {
                        if (isButtonYesPressed) {
                            listener?.onYesClicked()
                            binding.buttonYes.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        } else {
                            listener?.onNoClicked()
                            binding.buttonNo.performHapticFeedback(HapticFeedbackConstants.REJECT)
                        }
                    }
                }
                return@OnTouchListener false
            }

            binding.buttonYes.setOnTouchListener(onTouch)
            binding.buttonNo.setOnTouchListener(onTouch)
        }

        // Forwards the flag to both buttons. Re-enabling also resets both backgrounds to
        // unpressed, which clears any pressed state left from the last touch.
        override fun setClickable(clickable: Boolean) {
            super.setClickable(clickable)
            binding.buttonYes.isClickable = clickable
            binding.buttonNo.isClickable = clickable
            if (clickable) {
                refreshBackgrounds()
            }
        }

        fun applySearchMode(
            searchMode: SearchMode,
            user: User?,
        ) {
            // A Social or Dating received intent overrides the passed mode. A null user, a null
            // history or any other intent keeps the argument.
            this.searchMode =
                when (user?.interactionHistory?.receivedIntent) {
                    InteractionIntent.Social -> SearchMode.Social
                    InteractionIntent.Dating -> SearchMode.Dating
                    else -> searchMode
                }

            refreshBackgrounds()
        }

        private fun refreshBackgrounds() {
            // Only the yes drawable depends on the search mode. The no button always uses the same
            // unpressed drawable.
            binding.buttonYes.setBackgroundResource(searchMode.swlyAlcCarouselYesUnpressedRes)
            binding.buttonNo.setBackgroundResource(R.drawable.circle_swly_alc_carousel_btn_no_unpressed)
        }

        private fun applyPressedState(isButtonYesPressed: Boolean) {
            // Builds a (yes, no) pair. Pressing yes gives yes pressed and no inactive, and
            // pressing no gives yes inactive and no pressed.
            val yesButtonBgRes =
                if (isButtonYesPressed) {
                    searchMode.swlyAlcCarouselYesPressedRes to R.drawable.circle_swly_alc_carousel_no_inactive_res
                } else {
                    searchMode.swlyAlcCarouselYesInactiveRes to R.drawable.circle_swly_alc_carousel_no_pressed
                }

            binding.buttonYes.setBackgroundResource(yesButtonBgRes.first)
            binding.buttonNo.setBackgroundResource(yesButtonBgRes.second)
        }

        // Callbacks fire on ACTION_UP of the matching button, and only while the view is
        // clickable.
        interface Listener {
            fun onYesClicked()

            fun onNoClicked()
        }
    }
