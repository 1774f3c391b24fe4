/*
 * Overrides nothing, so any value it exposes comes from defaults in design.tokens.ElevationTokens.
 */
package design.tokens2

object ElevationTokens : design.tokens.ElevationTokens {
}
