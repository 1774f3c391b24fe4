package app.design.tokens

import app.designtokens2.BoxShadowToken
import androidx.compose.runtime.Composable

/**
 * Specifies box-shadow tokens used in the app.
 *
 * Used for applying consistent drop shadows, like on:
 * - floating action buttons (FABs)
 * - profile blocks
 *
 * @see dropShadowFAB
 * @see dropShadowBlockProfile
 */
public interface BoxShadowTokens {
    /**
     * Specifies box-shadow tokens used for Floating Action Buttons aka FABs.
     */
    @get:Composable
    public val dropShadowFAB: BoxShadowToken
        get() = BoxShadowToken.unspecified()

    /**
     * Specifies box-shadow tokens used for Profile Blocks.
     */
    @get:Composable
    public val dropShadowBlockProfile: BoxShadowToken
        get() = BoxShadowToken.unspecified()
}
