/*
 * Turns text between two runs of one delimiter character into a custom node: commonmark asks
 * getDelimiterUse how many characters a matched pair consumes, then calls process to move the
 * siblings between them into a node from the factory.
 */
package com.aa.swipe.v3.common.markdown.plugins

import org.commonmark.node.CustomNode
import org.commonmark.node.Node
import org.commonmark.node.Text
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.parser.delimiter.DelimiterRun

/**
 * Generic delimiter processor that wraps text between identical delimiters in a node.
 * Used by simple delimiter-based plugins like underline, subscript and superscript.
 */
class NodeDelimiterProcessor<CN: CustomNode>(
    private val delimiter: Char,
    private val length: Int,
    private val nodeFactory: () -> CN,
) : DelimiterProcessor {
    override fun getOpeningCharacter(): Char = delimiter
    override fun getMinLength(): Int = length
    override fun getClosingCharacter(): Char = delimiter

    override fun getDelimiterUse(opener: DelimiterRun, closer: DelimiterRun): Int {
        // Both runs need at least length characters; with length 2, runs of three consume two
        // each, while a run of one yields 0 and the pair is rejected.
        return if (opener.length() >= length && closer.length() >= length) {
            length
        } else {
            0
        }
    }

    override fun process(opener: Text, closer: Text, delimiterUse: Int) {
        val node = nodeFactory()

        var next: Node? = opener.next
        while (next != null && next !== closer) {
            // Saved first because appendChild unlinks the node from its siblings.
            val nextNext = next.next
            node.appendChild(next)
            next = nextNext
        }

        opener.insertAfter(node)
    }
}
