/*
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
package app.feed.prompts

sealed class FeedPrompt
