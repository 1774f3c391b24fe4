package com.aa.swipe.v3.common.markdown.plugins

import android.text.style.SubscriptSpan

/**
 * Subscript plugin for ~text~ syntax.
 *
 * Usage: `~text~` → renders as subscript
 */
class SubscriptPlugin : SpanDelimiterPlugin<SubscriptNode>(
    delimiter = '~',
    length = 1,
    nodeFactory = { SubscriptNode() },
    spanFactory = { SubscriptSpan() },
    nodeType = SubscriptNode::class
)
