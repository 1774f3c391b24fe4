package app.feed.prompts

import app.discovery.sections.ProfileTextPromptData

/**
 * Matches ProfileFeed only in toString; equality still checks the class.
 */
data class ProfileFeedVariant(val textPromptData: ProfileTextPromptData) : FeedPrompt() {

    // Reports itself under the same name as ProfileFeed
    override fun toString(): String = "ProfileFeed(textPromptData=$textPromptData)"
}
