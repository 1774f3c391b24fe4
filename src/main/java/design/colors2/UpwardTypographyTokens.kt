package design.colors2

import design.tokens.TypographyTokenSet

/**
 * Declares no overrides, so every member comes from TypographyTokenSet's own implementations.
 */
object UpwardTypographyTokens: TypographyTokenSet
