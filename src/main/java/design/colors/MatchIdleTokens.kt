package design.colors

import design.tokens.IdleTokens

/**
 * No overrides here, so every idle token comes from the interface defaults.
 */
object MatchIdleTokens : IdleTokens
