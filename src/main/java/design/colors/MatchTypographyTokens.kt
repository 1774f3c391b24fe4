/*
 * Supplies TypographyTokens with no overrides, so every value comes from the interface.
 */
package design.colors

import app.design.tokens.TypographyTokens

object MatchTypographyTokens : TypographyTokens
