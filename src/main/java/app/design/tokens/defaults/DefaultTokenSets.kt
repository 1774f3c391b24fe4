package app.design.tokens.defaults

import app.design.tokens.BorderRadiusTokens
import app.design.tokens.BorderWidthTokens
import app.design.tokens.BoxShadowTokens
import app.design.tokens.ColorTokens
import app.design.tokens.NumberTokens
import app.design.tokens.SpacingTokens
import app.design.tokens.TypographyTokens
import app.designtokens.PlaceholderTokensH
import app.designtokens.PlaceholderTokensI
import app.designtokens.PlaceholderTokensL

// The values the composition locals in providers/Providers.kt give when no theme provides a set:
// each declares no tokens, so every token is its interface's default (unspecified, logged).

object DefaultColorTokens : ColorTokens

object DarkColorTokens : ColorTokens

object DefaultSpacingTokens : SpacingTokens

object DefaultBorderWidthTokens : BorderWidthTokens

object DefaultBorderRadiusTokens : BorderRadiusTokens

object DefaultBoxShadowTokens : BoxShadowTokens

object DefaultTypographyTokens : TypographyTokens

object DefaultNumberTokens : NumberTokens

object DefaultPlaceholderTokensH : PlaceholderTokensH

object DefaultPlaceholderTokensI : PlaceholderTokensI

object DefaultPlaceholderTokensL : PlaceholderTokensL
