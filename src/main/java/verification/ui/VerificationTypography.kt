/*
 * Holds the five resolved text styles that VerificationTheme builds and provides through
 * LocalTypography.
 */
package verification.ui

import androidx.compose.ui.text.TextStyle

internal data class VerificationTypography(
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val body: TextStyle,
    val link: TextStyle,
    val button: TextStyle,
)
