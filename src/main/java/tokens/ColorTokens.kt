package tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken
import design.tokens.ModeColor

/**
 * Colour tokens of the current composition, read as calls: ColorTokens.OnBackground.primary().
 * Each one is the mode colour of the same role.
 */
object ColorTokens {
    @Composable
    fun background(): ColorToken = ModeColor.background

    /** The accent is the primary mode colour. */
    @Composable
    fun accent(): ColorToken = ModeColor.primary

    object OnBackground {
        @Composable
        fun primary(): ColorToken = ModeColor.OnBackground.primary

        @Composable
        fun secondary(): ColorToken = ModeColor.OnBackground.secondary

        @Composable
        fun disabled(): ColorToken = ModeColor.OnBackground.quaternary
    }

    object Surface {
        /** Fill behind a text input. */
        @Composable
        fun input(): ColorToken = ModeColor.secondaryContainer
    }
}
