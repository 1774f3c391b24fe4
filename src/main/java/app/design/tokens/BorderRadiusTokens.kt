package app.design.tokens

import app.designtokens2.BorderRadiusToken
import androidx.compose.runtime.Composable

/**
 * Specifies border-radius tokens used throughout the app.
 *
 * Includes radius definitions for UI elements like:
 * - cards
 * - buttons
 * - chat bubbles
 * - selectors
 * - sheet tops
 */
public interface BorderRadiusTokens {
    /**
     * Specifies the border-radius token used for main cards.
     */
    @get:Composable
    public val borderRadiusCardMain: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()

    /**
     * Specifies the border-radius token used for grid cards.
     */
    @get:Composable
    public val borderRadiusCardGrid: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()

    /**
     * Specifies the border-radius token used for profile blocks.
     */
    @get:Composable
    public val borderRadiusBlockProfile: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()

    /**
     * Specifies the border-radius token used for buttons.
     */
    @get:Composable
    public val borderRadiusButton: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()

    /**
     * Specifies the border-radius token used for chat bubbles.
     */
    @get:Composable
    public val borderRadiusChatBubble: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()

    /**
     * Specifies the border-radius token used for selectors.
     */
    @get:Composable
    public val borderRadiusSelector: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()

    /**
     * Specifies the border-radius token used for the top of sheets.
     */
    @get:Composable
    public val borderRadiusSheetTop: BorderRadiusToken
        get() = BorderRadiusToken.unspecified()
}
