/*
 * Returns whatever the caller-supplied MarkdownRenderer builder builds.
 */
package app.parser

import app.markdown.MarkdownRenderer

class ParserModule {
    fun buildParser(parserBuilder: MarkdownRenderer.Builder): MarkdownRenderer {
        return parserBuilder.build()
    }
}
