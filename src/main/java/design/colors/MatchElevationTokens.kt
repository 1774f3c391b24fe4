package design.colors

import design.tokens.ElevationTokens

/**
 * Supplies ElevationTokens with no overrides, so every value comes from the interface.
 */
object MatchElevationTokens : ElevationTokens
