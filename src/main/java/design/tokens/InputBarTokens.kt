/*
 * Groups the input bar's text style, top border, outer padding, text-area padding and the gap
 * between text area and button. Every getter is composable and reads TokenAccessors again on each
 * access.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderToken
import app.tokens.SpacingToken

object InputBarTokens {
    val typography: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.inputBarTypography

    object Border {
        val top: BorderToken
            /**
             * Only member here taken from the border tokens; the other groups read typography or
             * spacing tokens.
             */
            @Composable get() = TokenAccessors.borderTokens.inputBarTop
    }

    object Spacing {
        val padding: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.inputBarPadding

        val textAreaButtonGap: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.inputBarTextAreaButtonGap

        val textAreaPadding: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.inputBarTextAreaPadding
    }
}
