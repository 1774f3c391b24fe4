/*
 * Bottom sheet callback that uses the last slide offset to decide what to do when the sheet
 * changes state. onSlide stores each offset in previousOffset, and onStateChanged compares that
 * value with threshold. Above the threshold it calls behavior.C0 with STATE_EXPANDED, and at or
 * below it it cancels the dialog. Haptic taps on threshold crossings are optional and rate-limited
 * by hapticFeedBackDelay.
 */
package io.wondrous.sns.android.material.bottomsheet

import android.app.Dialog
import android.view.HapticFeedbackConstants
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max
import kotlin.math.min

class BottomSheetThresholdCallback(
    private val behavior: BottomSheetBehavior<View>,
    private val dialog: Dialog? = null,
    private val threshold: Float = 0.8f,
    private val allowHapticFeedback: Boolean = false,
    private val hapticFeedBackDelay: Long = 200L,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Starts at 1, so the first slide is measured as if from offset 1.
     */
    private var previousOffset: Float = 1f
    private var lastHapticTime: Long = 0

    override fun onSlide(v: View, slideOffset: Float) {
        if (allowHapticFeedback) {
            performHapticIfCrossed(v, previousOffset, slideOffset)
        }

        previousOffset = slideOffset
    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_SETTLING && previousOffset > threshold) {
            behavior.C0(BottomSheetBehavior.STATE_EXPANDED)
        }

        // This parses as HIDDEN || (!j0() && COLLAPSED), because && binds tighter than ||.
        if (newState == BottomSheetBehavior.STATE_HIDDEN
            || !behavior.j0() && newState == BottomSheetBehavior.STATE_COLLAPSED) {

            if (previousOffset <= threshold) {
                // Cancel on the next UI frame rather than in the middle of the current dispatch
                view.post(object: Runnable {
                    override fun run() {
                        // With no dialog passed in, nothing is cancelled.
                        dialog?.cancel()
                    }
                })
            }
            else {
                behavior.C0(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    private fun performHapticIfCrossed(view: View, oldOffset: Float, newOffset: Float) {
        val min = min(oldOffset, newOffset)
        val max = max(oldOffset, newOffset)

        // Both ends are inclusive. With threshold 0.8, a slide from 0.85 to 0.75 counts as a
        // crossing, and so does one that stops exactly at 0.8.
        if (threshold >= min && threshold <= max) {
            val now = System.currentTimeMillis()
            // lastHapticTime starts at 0, so the first crossing fires. After that, a tap needs
            // more than hapticFeedBackDelay ms since the previous one.
            if (now - lastHapticTime > hapticFeedBackDelay) {
                lastHapticTime = now
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }
    }
}
