/*
 * Holds discount details decoded by kotlinx.serialization; every field defaults to null, so a
 * missing key leaves that property null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The endDt key maps to endDate, which is parsed by UTCDateSerializer.
 */
@Serializable
data class DiscountInfoDto(
    val promoId: String? = null,

    @SerialName("endDt")
    @Serializable(with = UTCDateSerializer::class)
    val endDate: Date? = null,

    val validOnAndroid: Boolean? = null,
    val validOnWeb: Boolean? = null
)
