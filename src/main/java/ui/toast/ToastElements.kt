package ui.toast

import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tokens.applySpacingPadding
import design.tokens.ToastComponent

/**
 * Single-line toast rendered through [SnackbarHost], padded by the
 * [ToastComponent.ToastSpacing] margin and [insets].
 *
 * @param insets extra padding around the host.
 * @param hostState snackbar controller.
 */
@Composable
fun ToastScope.SingleLine(insets: PaddingValues = PaddingValues(start = 0.dp), hostState: SnackbarHostState) {
    // The margin and then the insets are applied before fillMaxWidth, so the host fills only the
    // width left after both. The default insets add nothing.
    val bodyModifier =
        Modifier
            .applySpacingPadding(ToastComponent.ToastSpacing.margin)
            .padding(insets)
            .fillMaxWidth()
    SnackbarHost(
        hostState = hostState,
        modifier = bodyModifier,
        snackbar = ToastComposableSingletons.singleLineContent,
    )
}

/**
 * Toast rendered through [SnackbarHost] whose whole area is clickable.
 *
 * @param insets extra padding around the host.
 * @param hostState snackbar controller.
 * @param onClick invoked when the toast is tapped.
 */
@Composable
fun ToastScope.Action(
    insets: PaddingValues = PaddingValues(start = 0.dp),
    hostState: SnackbarHostState,
    onClick: () -> Unit,
) {
    // clickable comes last, so taps on the margin or insets do not call onClick; only the area
    // inside them responds.
    val bodyModifier =
        Modifier
            .applySpacingPadding(ToastComponent.ToastSpacing.margin)
            .padding(insets)
            .fillMaxWidth()
            .clickable(onClick = onClick)
    // This passes the cached lambda rather than a new one, so SnackbarHost gets the same instance
    // on every recomposition.
    SnackbarHost(
        hostState = hostState,
        modifier = bodyModifier,
        snackbar = ToastComposableSingletons.actionContent,
    )
}
