/*
 * Groups the input canvas text style, its disclaimer text style and text-area padding, each read
 * from TokenAccessors inside composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object InputCanvasTokens {
    val typography: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.inputCanvasTypography

    object Disclaimer {
        val typography: TextStyleToken
            /**
             * Disclaimer text has its own style, separate from the canvas typography above.
             */
            @Composable get() = TokenAccessors.typographyTokens.disclaimerTypography
    }

    object Spacing {
        val textAreaPadding: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.inputCanvasTextAreaPadding
    }
}
