package design.colors

import design.tokens.AuxiliaryTokens

/**
 * No overrides here, so every auxiliary token comes from the interface defaults.
 */
object MatchAuxiliaryTokens : AuxiliaryTokens
