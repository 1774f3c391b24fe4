package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

object ButtonFillMediumTokens {
    val typography: TextStyle
        @Composable get() = TokenAccessors.typographyOf().buttonFillMediumTypography()

    /**
     * Size reads the shared medium sizing accessors rather than button-specific ones, unlike
     * typography above.
     */
    object Size {
        val height: SizingToken
            @Composable get() = TokenAccessors.sizingOf().mediumHeight()

        val icon: SizingToken
            @Composable get() = TokenAccessors.sizingOf().mediumIcon()
    }

    object Spacing {
        val iconTextGap: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().mediumIconTextGap()
    }
}
