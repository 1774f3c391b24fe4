package ui.toast

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarData
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.tokens.applyColorToken
import app.tokens.applySpacingPadding
import app.ui.text2.Text
import design.tokens.ToastComponent

/**
 * Snackbar content lambdas used by the toast hosts.
 */
object ToastComposableSingletons {

    /**
     * Renders a single-line toast's body content (message text only,
     * filling the snackbar width with token-driven styling).
     */
    @Composable
    fun singleLineToastContent(snackBar: SnackbarData) {
        val colors = ToastComponent.ToastColor

        // Order matters: the color token and corner radius come before the padding, so the padding
        // falls inside the styled area and the text is inset from its edges. Swapping them would
        // leave the padding outside the styled shape.
        val bodyModifier =
            Modifier
                .fillMaxWidth()
                .applyColorToken(
                    colors.background,
                    ToastComponent.borderRadius.radius,
                )
                .applySpacingPadding(ToastComponent.ToastSpacing.padding)

        // The message is centered across the full width, so a short message sits in the middle of
        // the toast rather than at its start.
        Text(
            text = snackBar.message,
            modifier = bodyModifier,
            color = colors.foreground,
            style = ToastComponent.typography,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Renders an action toast's body content (same as single-line;
     * the click is handled on the host's modifier).
     */
    @Composable
    fun actionToastContent(snackBar: SnackbarData) {
        val colors = ToastComponent.ToastColor

        // This chain matches the single-line body so both toast kinds look the same; change the
        // two together.
        val bodyModifier =
            Modifier
                .fillMaxWidth()
                .applyColorToken(
                    colors.background,
                    ToastComponent.borderRadius.radius,
                )
                .applySpacingPadding(ToastComponent.ToastSpacing.padding)

        Text(
            text = snackBar.message,
            modifier = bodyModifier,
            color = colors.foreground,
            style = ToastComponent.typography,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Cached lambda for `SingleLine` toasts. Pre-allocated so the
     * same instance reference is passed to [androidx.compose.material.SnackbarHost] on every
     * recomposition.
     */
    val singleLineContent: @Composable (SnackbarData) -> Unit = { data ->
        singleLineToastContent(snackBar = data)
    }

    /**
     * Cached lambda for `Action` toasts.
     */
    val actionContent: @Composable (SnackbarData) -> Unit = { data ->
        actionToastContent(snackBar = data)
    }
}
