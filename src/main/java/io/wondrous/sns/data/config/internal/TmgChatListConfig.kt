/*
 * Answers two chat list flags. Each one fetches a shared experiment through the top-level getters
 * in TmgChatListConfigKt and evaluates it against the injected container on every read.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChatListConfig
import io.wondrous.sns.data.config.ConfigContainer

internal class TmgChatListConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
) : ChatListConfig {

    override val matchBadgeEnabled: Boolean
        get() = getMatchBadgeEnabled().isEnabled(config)

    override val yourTurnIndicatorEnabled: Boolean
        get() = getYourTurnIndicatorEnabled().isEnabled(config)

}
