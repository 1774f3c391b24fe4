package com.aa.swipe.v3.common.markdown.plugins

import android.text.style.UnderlineSpan

/**
 * Underline plugin for __text__ syntax (double underscore).
 *
 * Usage: __text__ → renders as underlined text
 */
class UnderlinePlugin : SpanDelimiterPlugin<UnderlineNode>(
    delimiter = '_',
    length = 2,
    nodeFactory = { UnderlineNode() },
    spanFactory = { UnderlineSpan() },
    nodeType = UnderlineNode::class
)
