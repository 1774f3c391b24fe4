package app.theme.tokens

import design.ShapeTokenSet

/**
 * Shape tokens of the design system.
 */
object ShapeTokens : ShapeTokenSet
