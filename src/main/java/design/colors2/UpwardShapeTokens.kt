/*
 * Empty object implementation, so every ShapeTokenSet member uses its interface default.
 */
package design.colors2

import design.tokens.ShapeTokenSet

object UpwardShapeTokens: ShapeTokenSet
