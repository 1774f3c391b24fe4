package mercury.ui

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Provides a Mercury coreg dialog.
 */
interface CoregDialogProvider {
    /**
     * Creates the Mercury dialog instance, or returns null when it cannot be created.
     */
    fun createCoregDialog(context: Context, onClose: () -> Unit): DialogFragment?
}
