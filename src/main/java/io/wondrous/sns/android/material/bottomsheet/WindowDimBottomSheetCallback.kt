package io.wondrous.sns.android.material.bottomsheet

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Lets the containing window dim the background in proportion to the bottom sheet's slide offset
 */
internal class WindowDimBottomSheetCallback(
    private val window: Window
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Read once, so every slide rescales from this value and overrides later dim changes.
     */
    private val initialDimAmount = window.attributes.dimAmount

    override fun onSlide(v: View, slideOffset: Float) {
        // For example, an offset of 0.5 with an initial dim of 0.6 gives 0.3.
        window.setDimAmount(slideOffset * initialDimAmount)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }
}
