package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property items The settings to change in one request.
 */
@Serializable
data class UserNotificationSettingsBulkUpdatePostRequest @JvmOverloads constructor(
    @SerialName(value = "items") val items: List<UserNotificationSettingsBulkUpdatePostRequestItem>,
)
