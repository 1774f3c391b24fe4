package com.aa.swipe.v3.common.markdown.plugins

import org.commonmark.node.CustomNode

/**
 * Custom AST node representing superscript formatting.
 * Uses ^text^ syntax (caret on both sides).
 */
class SuperscriptNode : CustomNode()
