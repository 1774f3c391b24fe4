/*
 * Holds one event: its type is read from the "eventType" key through RtnTypeSerializer.
 */
package com.aa.swipe.rtn.dto

import com.aa.swipe.rtn.model.RtnType
import com.aa.swipe.rtn.model.RtnTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing data field decodes as null.
 */
@Serializable
data class RtnEventTypeDto(
    @SerialName("eventType")
    @Serializable(with = RtnTypeSerializer::class)
    val type: RtnType,
    val data: RtnEventDto? = null
)
