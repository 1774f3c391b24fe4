package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

/** Spacing of screens and their fields, read from the spacing token set. */
object Spacing {
    object Screen {
        /** The inset around a screen's content. */
        val contentPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.compContentSpacingHorizontalPadding
    }

    /** The inset of the text inside a text field. */
    val textFieldPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.inputCanvasTextAreaPadding
}
