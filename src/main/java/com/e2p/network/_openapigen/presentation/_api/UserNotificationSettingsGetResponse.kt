/*
 * Serializable response holding a required totalItems count, plus optional maxResults and items.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing maxResults or items becomes null, but a missing totalItems fails.
 */
@Serializable
data class UserNotificationSettingsGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<UserNotificationSettingsGetResponseItem>? = null
)
