/*
 * Forces a Material Slider to redraw its value label by replaying a synthetic touch-down and then
 * restoring the value, once when bound and again each time a drag ends.
 */
package com.aa.swipe.profile.setting.view.slider.util

import android.view.MotionEvent
import com.google.android.material.slider.Slider

object SliderLabelUtil {

    fun redrawSliderLabel(slider: Slider) {
        // The value is read before the synthetic touch so that writing it back afterwards undoes
        // any change the touch caused.
        val currentValue = slider.value

        val fakeDown = MotionEvent.obtain(
            0, 0,
            MotionEvent.ACTION_DOWN,
            0f, 0f, 0,
        )
        slider.onTouchEvent(fakeDown)

        slider.value = currentValue
    }

    fun bindSlider(slider: Slider) {
        redrawSliderLabel(slider)
        slider.addOnSliderTouchListener(onTouchListener)
    }

    private val onTouchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) = Unit
        override fun onStopTrackingTouch(slider: Slider) = redrawSliderLabel(slider)
    }
}
