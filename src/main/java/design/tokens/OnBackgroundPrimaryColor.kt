/*
 * Forwards the dark on-background primary color to its flat semantic color token, read during
 * composition.
 */
package design.tokens

import app.tokens.ColorToken
import androidx.compose.runtime.Composable

object OnBackgroundPrimaryColor {

    val dark: ColorToken
        @Composable
        get() = TokenAccessors.colorTokens.semanticColorOnBackgroundPrimaryDark
}
