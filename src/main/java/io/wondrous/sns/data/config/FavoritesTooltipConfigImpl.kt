/*
 * Adapts a flat set of favorite-prompt values to the FavoritesTooltipConfig interface, with each
 * override returning exactly one constructor field; as a data class, equality and copy cover all
 * ten fields.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.configurations.FavoritesTooltipConfig

data class FavoritesTooltipConfigImpl(
        private val enabled: Boolean,
        private val probabilityOfShowingOnGift: Int,
        private val probabilityOfShowingOnLongWatch: Int,
        private val watchDuration: Int,
        private val probabilityOfShowingOnLikes: Int,
        private val numSentLikesForFavoritePrompt: Int,
        private val favPromptPerUserRateLimitInterval: Int,
        private val favPromptPerUserRateLimit: Int,
        private val favPromptPerStreamRateLimitInterval: Int,
        private val favPromptPerStreamRateLimit: Int
) : FavoritesTooltipConfig {
    override fun isPromptEnabled(): Boolean = enabled

    /**
     * Returns the per-stream rate limit, not the per-user one.
     */
    override fun getMaximumPrompts(): Int = favPromptPerStreamRateLimit

    /**
     * Takes its value from the per-user interval field.
     */
    override fun getMaximumPromptsInterval(): Int = favPromptPerUserRateLimitInterval

    /**
     * The per-broadcaster maximum comes from the per-user rate limit field.
     */
    override fun getMaximumPromptsPerBroadcaster(): Int = favPromptPerUserRateLimit

    override fun getGiftChanceTrigger(): Int = probabilityOfShowingOnGift

    override fun getLikesChanceTrigger(): Int = probabilityOfShowingOnLikes

    override fun getLikesCountTrigger(): Int = numSentLikesForFavoritePrompt

    /**
     * The watching chance and length triggers come from probabilityOfShowingOnLongWatch and
     * watchDuration respectively.
     */
    override fun getWatchingDurationChanceTrigger(): Int = probabilityOfShowingOnLongWatch

    override fun getWatchingDurationLengthTrigger(): Int = watchDuration
}
