package app.theme.tokens

import design.ElevationTokenSet

/**
 * Elevation tokens of the design system.
 */
object ElevationTokens : ElevationTokenSet
