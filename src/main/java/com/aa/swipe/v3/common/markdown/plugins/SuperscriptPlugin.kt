package com.aa.swipe.v3.common.markdown.plugins

import android.text.style.SuperscriptSpan

/**
 * Superscript plugin for ^text^ syntax.
 *
 * Usage: ^text^ → renders as superscript
 */
class SuperscriptPlugin : SpanDelimiterPlugin<SuperscriptNode>(
    delimiter = '^',
    length = 1,
    nodeFactory = { SuperscriptNode() },
    spanFactory = { SuperscriptSpan() },
    nodeType = SuperscriptNode::class
)
