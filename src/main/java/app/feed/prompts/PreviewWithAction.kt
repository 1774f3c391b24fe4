/*
 * A feed prompt holding only a title and body, both non-null strings.
 */
package app.feed.prompts

data class PreviewWithAction(val promptTitle: String, val promptBody: String) : FeedPrompt()
