/*
 * Serializable notification id, deep-link path and type id.
 */
package com.aa.swipe.network.domains.analytics.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields default to null; the type id's key is snake_case.
 */
@Serializable
data class NotificationEventArguments(
    var notificationId: String? = null,
    var deepLinkPath: String? = null,
    @SerialName("notification_type_id")
    var notificationTypeId: String? = null,
)
