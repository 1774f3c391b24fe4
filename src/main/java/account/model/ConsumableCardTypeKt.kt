/*
 * Maps a consumable card type to design-token colors for its icon background and tint, giving null
 * for Notes or a missing type.
 */
package account.model

import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens

@Composable
fun iconBackground(type: ConsumableCardType?) = when (type) {
  ConsumableCardType.Boost -> DesignTokens.Color.boostTintLightest
  ConsumableCardType.SuperLike -> DesignTokens.Color.likeAlcTintLightest
  ConsumableCardType.Notes, null -> null
}

/**
 * Splits types the same way as iconBackground, but uses the full-strength token rather than the
 * lightest tint.
 */
@Composable
fun iconTint(type: ConsumableCardType?) = when (type) {
  ConsumableCardType.Boost -> DesignTokens.Color.boost
  ConsumableCardType.SuperLike -> DesignTokens.Color.likeAlc
  ConsumableCardType.Notes, null -> null
}
