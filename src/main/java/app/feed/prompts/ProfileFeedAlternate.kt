package app.feed.prompts

import app.discovery.sections.ProfileTextPromptData

/**
 * Only toString is shared; equals and hashCode still check the class, so this never equals a
 * ProfileFeed.
 */
data class ProfileFeedAlternate(val textPromptData: ProfileTextPromptData) : FeedPrompt() {

    // Reports itself under the same name as ProfileFeed
    override fun toString(): String = "ProfileFeed(textPromptData=$textPromptData)"
}
