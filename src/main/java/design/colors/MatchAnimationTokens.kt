/*
 * Supplies AnimationTokens with no overrides, so every value comes from the interface.
 */
package design.colors

import design.tokens.AnimationTokens

object MatchAnimationTokens : AnimationTokens
