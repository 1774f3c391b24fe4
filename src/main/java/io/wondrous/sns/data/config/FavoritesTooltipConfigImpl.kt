package io.wondrous.sns.data.config

import io.wondrous.sns.configurations.FavoritesTooltipConfig

/**
 * Maps raw config names onto the FavoritesTooltipConfig interface. The fields stay private, so
 * callers only read them through these overrides.
 */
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
    override val isPromptEnabled: Boolean
        get() = enabled

    /**
     * The interface's maximumPrompts is backed by the per-stream limit, not the per-user one.
     */
    override val maximumPrompts: Int
        get() = favPromptPerStreamRateLimit

    override val maximumPromptsInterval: Int
        get() = favPromptPerUserRateLimitInterval

    /**
     * The per-broadcaster maximum reads the per-user rate limit and shares its interval.
     */
    override val maximumPromptsPerBroadcaster: Int
        get() = favPromptPerUserRateLimit

    override val giftChanceTrigger: Int
        get() = probabilityOfShowingOnGift

    override val likesChanceTrigger: Int
        get() = probabilityOfShowingOnLikes

    override val likesCountTrigger: Int
        get() = numSentLikesForFavoritePrompt

    override val watchingDurationChanceTrigger: Int
        get() = probabilityOfShowingOnLongWatch

    override val watchingDurationLengthTrigger: Int
        get() = watchDuration
}
