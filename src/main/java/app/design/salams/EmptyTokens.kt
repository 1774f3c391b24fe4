/*
 * Binds PlaceholderTokensL to an object with no members of its own.
 */
package app.design.salams

import app.designtokens.PlaceholderTokensL

internal object EmptyTokens: PlaceholderTokensL
