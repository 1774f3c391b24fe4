/*
 * Decodes URLs, a time-to-live and download text via kotlinx.serialization; any field missing from
 * the input stays null.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys webSocketUrl and ttl map onto websocketUrl and timeToLive; other keys match the
 * property names.
 */
@Serializable
public data class DynamicUrls(
    public val apiUrl: String? = null,
    @SerialName("webSocketUrl") public val websocketUrl: String? = null,
    @SerialName("ttl") public val timeToLive: Int? = null,
    public val downloadText: String? = null,
    public val appDownloadUrl: String? = null,
)
