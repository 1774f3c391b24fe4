/*
 * Declares SizeTokens as a singleton of PlaceholderTokensL that overrides none of its members.
 */
package app.design.tokens2

object SizeTokens : app.designtokens.PlaceholderTokensL
