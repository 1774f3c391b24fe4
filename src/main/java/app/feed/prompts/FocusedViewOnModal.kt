/*
 * A feed prompt holding only a title and body, both non-null strings.
 */
package app.feed.prompts

data class FocusedViewOnModal(val promptTitle: String, val promptBody: String) : FeedPrompt()
