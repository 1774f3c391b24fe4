package app.design.salams

import app.design.tokens.DesignTokens

/**
 * With no overrides, this compiles only while DesignTokens has no abstract members.
 */
internal object EmptyTokens: DesignTokens
