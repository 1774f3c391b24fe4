/*
 * Declares no members, so every radius comes from TokenGroupRadius itself.
 */
package app.design.tokens3

import design.tokens.TokenGroupRadius

object ChispaRadiusTokens : TokenGroupRadius
