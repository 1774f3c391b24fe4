/*
 * Exposes avatar-profile design tokens as @Composable getters that forward each read to
 * TokenAccessors. Nested objects group the two sizes and the border colour.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SizingToken

object AvatarProfileTokens {
    /**
     * Has no backing field, so it can be read only during composition.
     */
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthTokens.avatarProfileBorderWidth

    object AvatarProfileMediumSize {
        val size: SizingToken @Composable get() = TokenAccessors.sizingTokens.avatarProfileMediumSize
    }

    object AvatarProfileSmallSize {
        val size: SizingToken @Composable get() = TokenAccessors.sizingTokens.avatarProfileSmallSize
    }

    object AvatarProfileColor {
        val border: ColorToken @Composable get() = TokenAccessors.colorTokens.avatarProfileBorder
    }
}
