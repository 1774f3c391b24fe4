package app.mercury2

import android.content.Context
import androidx.fragment.app.DialogFragment

interface DialogFactory {
    /**
     * Unlike RendererFactory, this takes no message and onClose has no default. Callers must
     * handle DialogResult.Fail.
     */
    fun createDialog(
        context: Context,
        onClose: () -> Unit
    ): DialogResult

    /**
     * Represents the result of a dialog creation operation
     */
    sealed interface DialogResult {
        /**
         * Successful dialog creation result
         * @property dialog The created dialog fragment
         */
        data class Created(val dialog: DialogFragment) : DialogResult

        /**
         * Failed dialog creation result
         * @property error The error that occurred during creation
         */
        data class Fail(val error: Throwable) : DialogResult
    }
}
