package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TextStyle

/**
 * Each size has a plain and a Prominent style, except xlarge, which has only Prominent. Reads
 * require a composition.
 */
object SemanticBodyTypographyTokens {
    val large: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodyLarge()

    val largeProminent: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodyLargeProminent()

    val medium: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodyMedium()

    val mediumProminent: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodyMediumProminent()

    val small: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodySmall()

    val smallProminent: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodySmallProminent()

    val xlargeProminent: TextStyle
        @Composable get() = TokenAccessors.typographyOf().bodyXlargeProminent()
}
