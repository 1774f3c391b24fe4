/*
 * Holds one notification setting as exchanged with the API.
 */
package com.aa.swipe.network.domains.notify.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isEnabled lacks a default, so JSON must supply it. It is a var so it can be changed in
 * place. The type comes from the notificationSettingType key.
 */
@Serializable
data class UserNotificationSetting(
    @SerialName("notificationSettingType")
    @Serializable(with = UserNotificationTypeSerializer::class)
    val notificationType: UserNotificationType? = null,
    val name: String? = null,
    val description: String? = null,
    val communicationType: Int? = null,
    val deliveryType: Int? = null,
    var isEnabled: Boolean,
    val digestFrequency: DigestFrequency? = null,
)
