/*
 * Declares a bodiless singleton, so every member comes from PlaceholderTokensL.
 */
package app.designtokens

object DefaultTokens : PlaceholderTokensL
