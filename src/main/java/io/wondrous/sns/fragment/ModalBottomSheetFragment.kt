/*
 * Sizes a bottom sheet to a fraction of the screen height supplied by subclasses. The same
 * computed height is applied twice: as the peek height once the dialog is shown, and as the root
 * view's layout height on every resume.
 */
package io.wondrous.sns.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.DisplayUtils

abstract class ModalBottomSheetFragment<T : ModalBottomSheetFragment<T>> : SnsBottomSheetDialogDaggerFragment<T>() {

    protected abstract fun getHeightRatio(): Float

    /**
     * Fractional pixels are dropped, e.g. a screen height of 1920 at ratio 0.5 gives 960.
     */
    private fun calculateHeight() = (DisplayUtils.screenHeight() * getHeightRatio()).toInt()

    override fun onResume() {
        super.onResume()
        view?.let { view -> view.layoutParams?.let { it.height = calculateHeight() } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            di as BottomSheetDialog
            val bottomSheet: View? =
                di.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Requires the dialog from super to be a BottomSheetDialog holding the
            // design_bottom_sheet view; otherwise the cast or the !! throws.
            BottomSheetBehavior.from(bottomSheet!!).setPeekHeight(calculateHeight())
        }
        return dialog
    }
}
