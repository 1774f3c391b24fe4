/*
 * Groups a shared thumbnail border radius with per-size sizing tokens in nested objects; every
 * getter is composable and has no backing field.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.SizingToken

object AvatarThumbnail {
    @get:Composable
    val borderRadius: BorderRadiusToken get() = TokenAccessors.borderRadiusTokens.avatarThumbnailBorderRadius

    /**
     * Medium and small differ only in the sizing token they read.
     */
    object AvatarThumbnailMedium {
        @get:Composable
        val size: SizingToken get() = TokenAccessors.sizingTokens.thumbnailMediumSize
    }

    object AvatarThumbnailSmall {
        @get:Composable
        val size: SizingToken get() = TokenAccessors.sizingTokens.thumbnailSmallSize
    }
}
