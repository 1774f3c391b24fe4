/*
 * Extension functions that make a bottom-sheet dialog open fully expanded and stay there. Each one
 * sets a show listener. When the dialog appears, the listener finds the sheet's container view and
 * gets its BottomSheetBehavior. It sets the behavior to expanded and adds a callback that sets it
 * back to expanded whenever dragging starts.
 */
package io.wondrous.sns.util.extensions

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Call this before show(), because it works through the show listener and replaces any one already
 * set. The shown dialog must be a BottomSheetDialog, or the cast throws when it appears.
 */
fun Dialog.setStateExpanded() {
    setOnShowListener { dialog ->
        (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.also {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // setBottomSheetCallback replaces any callback the behavior already had, so only this
            // one reacts to state changes.
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Snap back to expanded as soon as the user starts dragging
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}

/**
 * Works like setStateExpanded, but it casts the receiver instead of the listener's argument, so
 * the receiver itself must be a BottomSheetDialog.
 */
fun Dialog.setStateExpandedDisableDragging() {
    setOnShowListener {
        (this as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.also {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Snap back to expanded as soon as the user starts dragging
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}
