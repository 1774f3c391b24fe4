package io.wondrous.sns.data.config

/**
 * The top picks feature's settings.
 */
interface TopPicksConfig {
    fun isEnabled(): Boolean

    fun isMarqueeEnabled(): Boolean

    fun isLikeCommentEnabled(): Boolean
}
