/*
 * Models one message with an optional id, content and send date, plus read and outbound flags that
 * default to false when absent.
 */
package com.aa.swipe.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class WebsyncMessage(
    @Json(name = "MessageI") val messageId: String?,
    @Json(name = "MessageContent") val messageContent: String?,
    @Json(name = "DateSent") val dateSent: Date?,
    @Json(name = "IsRead") val isRead : Boolean = false,
    @Json(name = "IsOutbound") val isOutbound : Boolean = false
)
