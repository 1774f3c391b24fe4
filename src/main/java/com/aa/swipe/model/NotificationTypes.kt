package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing JSON key yields one default Notification, not an empty list.
 */
@Serializable
data class NotificationTypes(
    @SerialName("notificationTypes")
    val notificationsTypes: List<Notification> = listOf(Notification())
)
