/*
 * Holds one user activity event in a form kotlinx serialization can encode for an analytics post
 * request; every field except metaData has a default.
 */
package com.aa.swipe.network.domains.analytics.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The isLogPageCode property is serialized under the key logPageCode.
 */
@Serializable
data class UserActivityEventsPostRequestItem(
    var eventId: String? = null,
    var viewId: String? = null,
    var sequence: Int = 0,
    var eventType: Int = 0,
    var metaData: Map<String, String>,
    var eventDate: String? = null,
    var sourceName: String? = null,
    var sourceDescription: String? = null,

    @SerialName("logPageCode")
    var isLogPageCode: Boolean = false,
    var otherUserId: String? = null
)
