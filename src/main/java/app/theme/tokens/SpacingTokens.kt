package app.theme.tokens

import design.SpacingTokenSet

/**
 * Spacing tokens of the design system.
 */
object SpacingTokens : SpacingTokenSet
