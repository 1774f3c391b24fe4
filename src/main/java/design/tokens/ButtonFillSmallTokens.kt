package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

object ButtonFillSmallTokens {
    val typography: TextStyle
        @Composable get() = TokenAccessors.typographyOf().buttonFillSmallTypography()

    /**
     * Height and icon use the generic small sizing accessors, not ones named for this button.
     */
    object Size {
        val height: SizingToken
            @Composable get() = TokenAccessors.sizingOf().smallHeight()

        val icon: SizingToken
            @Composable get() = TokenAccessors.sizingOf().smallIcon()
    }

    object Spacing {
        val iconTextGap: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().smallIconTextGap()
    }
}
