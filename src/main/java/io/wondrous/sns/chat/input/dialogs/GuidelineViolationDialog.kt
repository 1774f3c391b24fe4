/*
 * Shows a modal dialog with the given title and message string resources and a close button,
 * tagged "GuidelineViolationDialog" in the given fragment manager.
 */
package io.wondrous.sns.chat.input.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.modalDialog
import com.aa.swipe.R

class GuidelineViolationDialog internal constructor() {
    companion object {
        @JvmStatic
        fun show(
            context: Context,
            fragmentManager: FragmentManager,
            @StringRes titleStringRes: Int,
            @StringRes messageStringRes: Int
        ) {
            // The strings are resolved from the passed context when the dialog is built, so the
            // dialog shows text in that context's locale.
            val modalDialog = context.modalDialog {
                title = context.getString(titleStringRes)
                body = context.getString(messageStringRes)
                primaryButtonText = context.getString(R.string.btn_close)
            }
            modalDialog.show(fragmentManager, "GuidelineViolationDialog")
        }
    }
}
