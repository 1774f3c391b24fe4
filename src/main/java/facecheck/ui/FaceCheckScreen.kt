/*
 * Wraps the internal face check screen and passes the state, icons and every callback through
 * unchanged. Its only addition is padding from the window insets.
 */
package facecheck.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.facecheck.FaceCheckConfiguration
import com.e2.landetec.verification.facecheck.internal.ui.FaceCheckScreen

/**
 * Hosts [FaceCheckScreen], padded by the given [windowInsets].
 */
@Composable
internal fun FaceCheckScreenHost(
    icons: FaceCheckConfiguration.Icons,
    uiState: FaceCheckUiState,
    windowInsets: WindowInsets = WindowInsets.safeDrawing,
    onLearnMoreClick: () -> Unit,
    onCompleteNowClick: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onSuccessDismiss: () -> Unit,
    onErrorRetry: () -> Unit,
) {
    // Insets default to safeDrawing, which keeps content clear of system bars, display cutouts and
    // the keyboard. Callers can pass different or empty insets to change that padding.
    FaceCheckScreen(
        modifier = Modifier.windowInsetsPadding(windowInsets),
        uiState = uiState,
        icons = icons,
        onLearnMoreClick = onLearnMoreClick,
        onCompleteNowClick = onCompleteNowClick,
        onSuccessConfirm = onSuccessConfirm,
        onSuccessDismiss = onSuccessDismiss,
        onErrorRetry = onErrorRetry,
    )
}
