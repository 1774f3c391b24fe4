/*
 * Holds notification entries under the wire key notificationTypes for Moshi and
 * kotlinx.serialization, defaulting to one default Notification.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationTypes(
    @Json(name = "notificationTypes")
    @SerialName("notificationTypes")
    val notificationsTypes: List<Notification> = listOf(Notification())
)
