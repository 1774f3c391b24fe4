package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TextStyle

/**
 * Both styles come from the same typography accessor, resolved on each read.
 */
object GroupRowTypography {
    val subtitle: TextStyle
        @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).groupSubtitle()

    val title: TextStyle
        @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).groupTitle()
}
