package design.colors

import design.tokens.IdleTokens

/**
 * The second idle token set (ServiceProviders' pending default). No overrides here, so every idle
 * token comes from the interface defaults.
 */
object AlternateIdleTokens : IdleTokens
