/*
 * Empty object implementation, so every TypographyTokens member uses its interface default.
 */
package design.colors2

import design.tokens.TypographyTokens

object UpwardTypographyTokens: TypographyTokens
