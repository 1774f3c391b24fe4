package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

object InputBarTokens {
    val typography: TextStyle
        @Composable get() = TokenAccessors.typographyOf().inputBarTypography()

    object Border {
        val top: BorderToken
            @Composable get() = TokenAccessors.borderOf().inputBarTop()
    }

    object Spacing {
        val padding: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().inputBarPadding()

        val textAreaButtonGap: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().inputBarTextAreaButtonGap()

        val textAreaPadding: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().inputBarTextAreaPadding()
    }
}
