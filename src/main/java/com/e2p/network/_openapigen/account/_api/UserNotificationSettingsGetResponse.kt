package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * UserNotificationSettingsGetResponse
 * @property maxResults 一頁顯示筆數
 * @property totalItems 項目數
 * @property items 項目清單
 */
@Serializable
data class UserNotificationSettingsGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<UserNotificationSettingsGetResponseItem>? = null,
)
