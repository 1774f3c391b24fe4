/*
 * Shared chat settings: supported social networks, a separate sticker-supported list, and nested
 * configs for chat list, suggestions, request inbox, profile header and API.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.SnsSocialNetwork

interface SharedChatConfig {
    fun getStickerSupportedNetworks(): List<SnsSocialNetwork>

    fun getSupportedNetworks(): List<SnsSocialNetwork>

    val chatListConfig: ChatListConfig

    val chatSuggestionConfig: ChatSuggestionConfig

    val requestInboxConfig: InboxRequestConfig

    val profileHeaderConfig: ChatProfileHeaderConfig

    val apiConfig: SharedChatApiConfig
}
