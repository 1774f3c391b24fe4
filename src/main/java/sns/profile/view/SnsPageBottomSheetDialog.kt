/*
 * Bottom-sheet dialog that configures its sheet each time it is shown. The show listener calls
 * setupBottomSheet, which turns off outside-touch cancelling, stretches the design_bottom_sheet
 * view to full height and configures its BottomSheetBehavior. That setup adds a threshold callback
 * built with dismissal enabled and a 500 ms pre-dismiss duration, plus a callback given this
 * dialog's window.
 */
package sns.profile.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.wondrous.sns.android.material.bottomsheet.BottomSheetThresholdCallback
import io.wondrous.sns.android.material.bottomsheet.WindowDimBottomSheetCallback

class SnsPageBottomSheetDialog(context: Context, themeResId: Int) :
    BottomSheetDialog(context, themeResId) {

    init {
        setOnShowListener {
            setupBottomSheet()
        }
    }

    // Full-height sheet that is not cancelled by touching outside
    fun setupBottomSheet() {
        setCanceledOnTouchOutside(false)
        // If the sheet view is not found, the ?.run skips every step below, leaving height and
        // behavior untouched.
        findViewById<View>(R.id.design_bottom_sheet)?.run {
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            BottomSheetBehavior.from(this).apply {
                C0(3)
                v0(false)
                y0(0)
                p0(
                    BottomSheetThresholdCallback(
                        this,
                        this@SnsPageBottomSheetDialog,
                        enableDismiss = true,
                        preDismissDuration = 500L
                    )
                )
                S(WindowDimBottomSheetCallback(window!!))
            }
        }
    }
}
