package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

object ButtonFillLargeTokens {
    val typography: TextStyle
        @Composable get() = TokenAccessors.typographyOf().buttonFillLargeTypography()

    /**
     * Height and icon read the generic large sizing accessors, while typography uses a
     * button-specific accessor.
     */
    object Size {
        val height: SizingToken
            @Composable get() = TokenAccessors.sizingOf().largeHeight()

        val icon: SizingToken
            @Composable get() = TokenAccessors.sizingOf().largeIcon()
    }

    object Spacing {
        val iconTextGap: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().largeIconTextGap()
    }
}
