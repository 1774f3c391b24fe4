/*
 * Supplies SpacingTokens with no overrides, so every value comes from the interface.
 */
package design.colors

import design.tokens.SpacingTokens

object MatchSpacingTokens : SpacingTokens
