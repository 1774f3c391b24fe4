/*
 * Exposes shared-chat settings read from a ConfigContainer, giving each sub-area (profile header,
 * inbox requests, API, chat list, suggestions) its own wrapper around the same container. Each of
 * those getters builds a new wrapper on every read, so nothing is cached here and later config
 * changes show through. The two network lists resolve string-list experiments and wrap each name
 * as an SnsSocialNetwork.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChatListConfig
import io.wondrous.sns.data.config.ChatProfileHeaderConfig
import io.wondrous.sns.data.config.ChatSuggestionConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.InboxRequestConfig
import io.wondrous.sns.data.config.SharedChatApiConfig
import io.wondrous.sns.data.config.SharedChatConfig
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.model.SnsSocialNetwork

class TmgSharedChatConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SharedChatConfig {

    companion object {
        val crossNetworkCompatibilityEnabled = StringListExperiment.ofList("sharedChat.crossNetworkCompatibility.enabled")
        val crossNetworkStickers = StringListExperiment.ofList("sharedChat.crossNetworkCompatibility.stickers")
    }

    override val profileHeaderConfig: ChatProfileHeaderConfig
        get() = TmgChatProfileHeaderConfig(config)

    override val requestInboxConfig: InboxRequestConfig
        get() = TmgInboxRequestConfig(config)

    override val apiConfig: SharedChatApiConfig
        get() = TmgSharedChatApiConfig(config)

    override val chatListConfig: ChatListConfig
        get() = TmgChatListConfig(config)

    override val chatSuggestionConfig: ChatSuggestionConfig
        get() = TmgChatSuggestionConfig(config)

    /**
     * Each resolved string becomes an anonymous SnsSocialNetwork whose name() returns that string,
     * so ["a", "b"] yields two objects named "a" and "b". New objects are built on each call, and
     * they compare by identity because equals is not overridden.
     */
    override fun getStickerSupportedNetworks(): List<SnsSocialNetwork> {
        return crossNetworkStickers.resolveValue(config).map {
            object : SnsSocialNetwork {
                override fun name(): String = it
            }
        }
    }

    override fun getSupportedNetworks(): List<SnsSocialNetwork> {
        return crossNetworkCompatibilityEnabled.resolveValue(config).map {
            object : SnsSocialNetwork {
                override fun name(): String = it
            }
        }
    }
}
