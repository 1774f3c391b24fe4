/*
 * Creates the Mercury coreg dialog only when the shared Mercury engine already exists, logging and
 * returning null otherwise.
 */
package mercury.ui

import android.content.Context
import androidx.fragment.app.DialogFragment
import logging.Logger
import app.mercury2.DialogFactory
import app.mercury2.MercuryEngineProvider

/**
 * Mercury-backed implementation of [CoregDialogProvider].
 */
class MercuryCoregDialogProvider : CoregDialogProvider {
    private companion object {
        const val TAG = "MercuryCoregV2"
    }

    override fun createCoregDialog(context: Context, onClose: () -> Unit): DialogFragment? {
        // peekEngine reads the current engine without creating one, so this returns null before
        // initialization instead of starting the engine.
        val controller = MercuryEngineProvider.peekEngine()
        if (controller == null) {
            Logger.log(TAG, "coreg dialog - engine not initialized")
            return null
        }

        // A Fail result is logged with its error and turned into null, so callers see one null
        // case for both failure paths.
        return when (val result = controller.dialogFactory.createDialog(context, onClose)) {
            is DialogFactory.DialogResult.Created -> result.dialog
            is DialogFactory.DialogResult.Fail -> {
                Logger.log(TAG, "Failed to create Mercury coreg dialog: ${result.error}")
                null
            }
        }
    }
}
