package com.aa.swipe.v3.common.markdown.plugins

import org.commonmark.node.CustomNode

/**
 * Custom AST node representing subscript formatting.
 * Uses ~text~ syntax (single tilde on both sides).
 */
class SubscriptNode : CustomNode()
