package design.colors2

import design.tokens.ColorTokenSet

/**
 * Declares no overrides, so every member comes from ColorTokenSet's own implementations.
 */
object UpwardColorTokens: ColorTokenSet
