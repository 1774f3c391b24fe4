package com.aa.swipe.coreg

import android.content.Context
import androidx.fragment.app.DialogFragment
import mercury.ui.CoregDialogProvider

/**
 * Responsible for creating Briravik Dialogs within Swipe.
 */
class BriravikDialogLauncher(
    private val isEnrolled: BriravikEligibility,
    private val briravikDialogFactory: CoregDialogProvider,
) {
    /**
     * function responsible for creating the Briravik dialog if
     * determined eligible by [BriravikEligibility].
     *
     * returns null
     * if not eligible.
     */
    fun createDialog(
        context: Context,
        onClose: () -> Unit
    ): DialogFragment? =
        if (isEnrolled.isEligible) {
            // Eligibility is re-read on every call because isEligible is a getter.
            briravikDialogFactory.createCoregDialog(context, onClose)
        } else {
            // Callers must handle null; onClose is not called on this path.
            null
        }
}
