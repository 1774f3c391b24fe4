package com.aa.swipe.v3.common.markdown.plugins

import org.commonmark.node.Node
import org.commonmark.node.Text
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.parser.delimiter.DelimiterRun

/**
 * Delimiter processor for `|content|{token}` syntax.
 * The content between the pipes is wrapped in a [TokenNode] carrying the text between the braces,
 * e.g. `|hello|{name}` creates a `TokenNode("name")`.
 */
class PipeTokenDelimiter : DelimiterProcessor {
    /**
     * A single pipe opens a token span.
     */
    override fun getOpeningCharacter(): Char = '|' // opening character
    override fun getMinLength(): Int = 1 // minimum delimiter run length
    override fun getClosingCharacter(): Char = '|' // closing character
    /**
     * Takes one pipe from each side, so any extra pipes in a longer run are left for another
     * match.
     */
    override fun getDelimiterUse(opener: DelimiterRun, closer: DelimiterRun): Int {
        return if ((opener.length() >= 1) && (closer.length() >= 1)) {
            1
        } else {
            0
        }
    }

    /**
     * Returning early leaves the nodes between the pipes unwrapped.
     */
    override fun process(
        opener: Text,
        closer: Text,
        delimiterUse: Int,
    ) {
        // The text right after the closing delimiter must start with `{token}`
        val closerNode = closer.next ?: return restorePipes(opener, closer, delimiterUse)
        // The brace must be in a plain text node directly after the closer. Any other node means
        // there is no token.
        if (closerNode !is Text) return restorePipes(opener, closer, delimiterUse)
        if (!closerNode.literal.startsWith("{")) return restorePipes(opener, closer, delimiterUse)
        val closerText = closerNode.literal
        // The first closing brace ends the token. For "{name} rest" the token is "name" and "
        // rest" is kept. "{}" gives an empty token.
        val indexClosingBrace = closerText.indexOf('}')
        if (indexClosingBrace == -1) {
            return restorePipes(opener, closer, delimiterUse) // No closing brace found
        }
        val token = closerText.substring(1, indexClosingBrace)
        val customNode = TokenNode(token)

        // Move all nodes between opener and closer into the token node
        var node = opener.next
        while ((node != null) && (node != closer)) {
            // Read next before appendChild, which moves the node and changes its sibling links.
            val next: Node? = node.next
            customNode.appendChild(node)
            node = next
        }
        // Insert the token node after the opener
        opener.insertAfter(customNode)

        // Strip the `{token}` part from the text that follows the closing delimiter
        if (closerText.length > indexClosingBrace + 1) {
            // Keep the remaining text after }
            closerNode.literal = closerText.substring(indexClosingBrace + 1)
        } else {
            // Nothing left after the token, so drop the text node
            closerNode.unlink()
        }
    }

    private fun restorePipes(opener: Text, closer: Text, delimiterUse: Int) {
        val pipes = "|".repeat(delimiterUse)
        opener.insertAfter(Text(pipes))
        closer.insertBefore(Text(pipes))
    }
}
