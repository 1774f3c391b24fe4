/*
 * Shows a snackbar from a string resource, optionally formatted with arguments, or else from a
 * plain message.
 */
package message

import android.content.Context
import androidx.compose.material.SnackbarHostState

suspend fun SnackbarHostState.showMessage(
    context: Context,
    messageId: Int?,
    args: List<Any>?,
    message: String?
) {
    // A non-null messageId wins over message, and when both are null nothing is shown.
    messageId?.let {
        var text = context.getString(it)
        args?.let { formatArgs ->
            text = String.format(text, *formatArgs.toTypedArray())
        }
        showSnackbar(
            message = text,
        )
    } ?: run {
        message?.let { errorMessage ->
            showSnackbar(
                message = errorMessage,
            )
        }
    }
}
