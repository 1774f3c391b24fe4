/*
 * Exposes the current theme values by reading the four composition locals, so each getter works
 * only inside composables placed under VerificationTheme.
 */
package verification.ui

import androidx.compose.runtime.Composable

internal object VerificationTheme {
    val colors: VerificationColors
        @Composable get() = LocalColors.current

    val typography: VerificationTypography
        @Composable get() = LocalTypography.current

    val icons: VerificationIcons
        @Composable get() = LocalIcons.current

    val shapes: VerificationShapes
        @Composable get() = LocalShapes.current
}
