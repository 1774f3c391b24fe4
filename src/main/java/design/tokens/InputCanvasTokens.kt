package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken
import app.tokens.TextStyle

object InputCanvasTokens {
    val typography: TextStyle
        @Composable get() = TokenAccessors.typographyOf().inputCanvasTypography()

    /**
     * The disclaimer text style comes from its own accessor, separate from the canvas typography
     * above.
     */
    object Disclaimer {
        val typography: TextStyle
            @Composable get() = TokenAccessors.typographyOf().disclaimerTypography()
    }

    object Spacing {
        val textAreaPadding: SpacingToken
            @Composable get() = TokenAccessors.spacingOf().inputCanvasTextAreaPadding()
    }
}
