package app.design.tokens3

import design.tokens.TokenGroupColor

/**
 * Declares no members, so every color resolves to what TokenGroupColor itself provides.
 */
object ChispaColorTokens : TokenGroupColor
