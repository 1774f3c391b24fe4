package app.theme.tokens

/**
 * Spacing tokens of the design system.
 */
object SpacingTokens : design.tokens.SpacingTokens
