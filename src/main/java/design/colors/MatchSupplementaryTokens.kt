package design.colors

import design.tokens.SupplementaryTokens

/**
 * No overrides here, so every supplementary token comes from the interface defaults.
 */
object MatchSupplementaryTokens : SupplementaryTokens
