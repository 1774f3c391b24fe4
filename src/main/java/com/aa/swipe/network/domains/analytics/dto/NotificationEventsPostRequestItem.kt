/*
 * Describes one notification analytics event sent in a POST request body; every field is optional
 * and defaults to null.
 */
package com.aa.swipe.network.domains.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationEventsPostRequestItem(
    var advertiserId: String? = null,
    var eventArguments: NotificationEventArguments? = null,
    var eventType: String? = null,
    var vendorId: String? = null,
)
