package app.theme.tokens

import design.OpacityTokenSet

/**
 * Opacity tokens of the design system.
 */
object OpacityTokens : OpacityTokenSet
