package app.design.tokens3

import design.tokens.TokenGroupSpacing

/**
 * Declares no members, so every spacing resolves to what TokenGroupSpacing itself provides.
 */
object ChispaSpacingTokens : TokenGroupSpacing
