/*
 * Reads the request-inbox settings from the injected ConfigContainer, resolving on every call the
 * top-level experiments declared in TmgInboxRequestConfigKt.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.InboxRequestConfig

class TmgInboxRequestConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : InboxRequestConfig {

    /**
     * Resolves to 0 days when no value is configured.
     */
    override fun getMuteDurationInDays(): Int = inboxMuteDuration.resolveValue(config)

    /**
     * The return type is inferred from isEnabled.
     */
    override fun getModularProfileShowKeyboard() = showKeyboardOnProfile.isEnabled(config)

    override fun getTabAnimationEnabled(): Boolean = tabAnimationEnabled.isEnabled(config)

    /**
     * Defaults to a 1-second repeat interval.
     */
    override fun getTabAnimationRepeatIntervalInSeconds(): Int = tabAnimationRepeatIntervalInSeconds.resolveValue(config)

    override fun getInboxOpensToChat(): Boolean = opensToChat.isEnabled(config)

    override fun getMarqueeOpensToChat(): Boolean = marqueeOpensToChat.isEnabled(config)

    override fun getModularProfileOpensToChat(): Boolean = modularProfileOpensToChat.isEnabled(config)
}
