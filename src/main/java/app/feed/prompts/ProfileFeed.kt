/*
 * Wraps one ProfileTextPromptData as a feed prompt, with equals and hashCode delegating to it.
 */
package app.feed.prompts

import app.discovery.sections.ProfileTextPromptData

data class ProfileFeed(val textPromptData: ProfileTextPromptData) : FeedPrompt()
