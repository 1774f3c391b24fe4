package com.aa.swipe.v3.common.markdown.plugins

import org.commonmark.node.CustomNode

/**
 * Custom AST node representing a token.
 * [token] is the text between the braces that follow the closing | character.
 */
class TokenNode(
    val token: String,
) : CustomNode()
