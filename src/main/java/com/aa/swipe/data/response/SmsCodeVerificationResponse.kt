/*
 * Serializable result of an SMS code check, holding an access token, its expiry and a status code.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key expires fills expiration, parsed into a Date by UTCDateSerializer.
 */
@Serializable
data class SmsCodeVerificationResponse(
    val accessToken: String,
    @SerialName("expires") @Serializable(with = UTCDateSerializer::class) val expiration: Date,
    val status: Int
) : BaseModel()
