/*
 * Serializable page of notification settings; items is null when absent from input.
 */
package com.aa.swipe.network.domains.notify.model

import kotlinx.serialization.Serializable

@Serializable
data class UserNotificationSettings(
    val maxResults: Int,
    val totalItems: Int,
    val items: List<UserNotificationSetting>? = null,
)
