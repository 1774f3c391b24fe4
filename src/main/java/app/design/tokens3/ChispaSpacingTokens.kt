package app.design.tokens3

import design.tokens.SpacingTokens

/**
 * Declares no members, so every spacing resolves to what SpacingTokens itself provides.
 */
object ChispaSpacingTokens : SpacingTokens
