package com.aa.swipe.v3.common.markdown.plugins

import org.commonmark.node.CustomNode

/**
 * Custom AST node representing underline formatting.
 * Uses __text__ syntax (double underscore on both sides).
 */
class UnderlineNode : CustomNode()
