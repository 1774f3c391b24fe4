package app.design.tokens3

import design.tokens.ColorTokens

/**
 * Declares no members, so every color resolves to what ColorTokens itself provides.
 */
object ChispaColorTokens : ColorTokens
