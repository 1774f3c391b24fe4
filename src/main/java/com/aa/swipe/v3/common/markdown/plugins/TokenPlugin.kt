/*
 * Registers PipeTokenDelimiter with the parser and renders each TokenNode it produces by visiting
 * the node's children, then marking the text they wrote with a TokenSpan that carries the node's
 * token.
 */
package com.aa.swipe.v3.common.markdown.plugins

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node
import org.commonmark.parser.Parser

class TokenPlugin : AbstractMarkwonPlugin() {

    override fun configureParser(builder: Parser.Builder) {
        builder.customDelimiterProcessor(PipeTokenDelimiter())
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(TokenNode::class.java, TokenRenderer)
    }

    private object TokenRenderer : MarkwonVisitor.NodeVisitor<Node> {

        override fun visit(visitor: MarkwonVisitor, node: Node) {
            this.renderToken(visitor, node as TokenNode)
        }

        fun renderToken(visitor: MarkwonVisitor, node: TokenNode) {
            // The output length before visiting is where the token's text starts, so the span
            // covers exactly that text.
            val tokenSpanIndex = visitor.length()

            visitor.visitChildren(node)
            visitor.setSpans(tokenSpanIndex, TokenSpan(node.token))
        }
    }
}
