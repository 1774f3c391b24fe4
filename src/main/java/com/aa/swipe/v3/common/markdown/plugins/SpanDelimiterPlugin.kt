package com.aa.swipe.v3.common.markdown.plugins

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.CustomNode
import org.commonmark.node.Node
import org.commonmark.parser.Parser
import kotlin.reflect.KClass

/**
 * Generic base class for delimiter plugins that wrap text between identical delimiters.
 * Handles e.g. __text__, ~text~ and ^text^.
 *
 * Usage:
 * ```kotlin
 * class UnderlinePlugin : SpanDelimiterPlugin<UnderlineNode>(
 *     delimiter = '_',
 *     length = 2,
 *     nodeFactory = { UnderlineNode() },
 *     spanFactory = { UnderlineSpan() },
 *     nodeType = UnderlineNode::class
 * )
 * ```
 *
 * @property delimiter The character to use as delimiter (e.g., '_', '~', '^')
 * @property length Required number of delimiters (1 for single, 2 for double, etc.)
 * @property nodeFactory Factory to create the custom AST node
 * @property spanFactory Factory to create the Android span for rendering
 * @property nodeType The reflect type for the custom node
 */
open class SpanDelimiterPlugin<T : CustomNode>(
    private val delimiter: Char,
    private val length: Int,
    private val nodeFactory: () -> CustomNode,
    private val spanFactory: () -> Any,
    private val nodeType: KClass<T>
) : AbstractMarkwonPlugin() {

    /**
     * nodeFactory must build nodeType instances, because the visitor is registered only for
     * nodeType and other node types never get the span.
     */
    private val processor = NodeDelimiterProcessor(delimiter, length, nodeFactory)

    override fun configureParser(builder: Parser.Builder) {
        builder.customDelimiterProcessor(processor)
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(nodeType.java, object : MarkwonVisitor.NodeVisitor<Node> {
            // This visitor is registered for nodeType only, so the unchecked cast matches what it
            // receives.
            override fun visit(visitor: MarkwonVisitor, node: Node) {
                @Suppress("UNCHECKED_CAST")
                renderNode(visitor, node as T)
            }

            fun renderNode(visitor: MarkwonVisitor, node: T) {
                // The offset is recorded before the children render, so the span runs from their
                // first character to the current length.
                val spanIndex = visitor.length()
                visitor.visitChildren(node)
                // Each node gets a fresh span. Reusing one span object would move it rather than
                // add a second range.
                visitor.setSpans(spanIndex, spanFactory())
            }
        })
    }
}
