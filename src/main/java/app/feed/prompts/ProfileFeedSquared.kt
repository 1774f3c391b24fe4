/*
 * Another FeedPrompt type over ProfileTextPromptData, so a when on FeedPrompt can handle it
 * separately from ProfileFeed.
 */
package app.feed.prompts

import app.discovery.sections.ProfileTextPromptData

data class ProfileFeedSquared(val textPromptData: ProfileTextPromptData) : FeedPrompt()
