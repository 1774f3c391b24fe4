/*
 * Empty object implementation, so every OutlineTokenSet member uses its interface default.
 */
package design.colors2

import design.tokens.OutlineTokenSet

object UpwardOutlineTokens: OutlineTokenSet
