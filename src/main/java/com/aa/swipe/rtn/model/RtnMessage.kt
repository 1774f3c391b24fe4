/*
 * Carries one message's id, text and send date, all nullable, as a kotlinx-serializable value
 * whose date goes through UTCDateSerializer.
 */
package com.aa.swipe.rtn.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * When isRead or isOutbound are missing from the decoded input, kotlinx serialization gives them
 * their default of false.
 */
@Serializable
data class RtnMessage (
    val messageId: String?,
    val messageContent: String?,
    @Serializable(with = UTCDateSerializer::class)
    val dateSent : Date?,
    val isRead: Boolean = false,
    val isOutbound: Boolean = false
)
