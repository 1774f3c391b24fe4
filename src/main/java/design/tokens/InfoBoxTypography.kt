package design.tokens

import app.tokens.TextStyle
import androidx.compose.runtime.Composable

/**
 * Styles come from typographyOf() on each read, so this object keeps no copy of them.
 */
object InfoBoxTypography {

    val body: TextStyle
        @Composable
        get() = TokenAccessors.typographyOf().body

    val header: TextStyle
        @Composable
        get() = TokenAccessors.typographyOf().header
}
