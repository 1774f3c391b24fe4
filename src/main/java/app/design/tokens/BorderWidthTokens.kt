package app.design.tokens

import app.designtokens2.BorderWidthToken
import androidx.compose.runtime.Composable

/**
 * Specifies border-width tokens used across the app.
 */
public interface BorderWidthTokens {
    /**
     * Specifies the border-width token used for the border look.
     */
    @get:Composable
    public val borderWidthBorderLook: BorderWidthToken
        get() = BorderWidthToken.unspecified()

    /**
     * Specifies the border-width token used for the border of a selected selector.
     */
    @get:Composable
    public val borderWidthSelectorBorder_selected: BorderWidthToken
        get() = BorderWidthToken.unspecified()
}
