/*
 * Serializable pair of an encrypted confirmation, read from confirmationEncrypted, and an
 * expiration; neither field has a default, so both must be present.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdentifyResponse(
    @SerialName("confirmationEncrypted")
    val confirmation: String,
    @SerialName("expiration")
    val expiration: Long
) : BaseModel()
