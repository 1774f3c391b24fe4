/*
 * Empty Chispa object implementing DesignTokenGroup, declaring no members of its own.
 */
package app.design.tokens3

import design.tokens.DesignTokenGroup

object ChispaDefaultTokens : DesignTokenGroup
