/*
 * Request body for checking a two-factor code. The token goes out under the JSON key "id" and the
 * code under "verifyCode". The sourceType field is written by its own serializer.
 */
package com.aa.swipe.network.domains.auth.dto

import com.aa.swipe.network.domains.auth.model.AuthTwoFactorSourceType
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorSourceTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateTwoFactorCodeDto(
    @SerialName("id") val token: String,
    @SerialName("verifyCode") val code: String,
    @Serializable(with = AuthTwoFactorSourceTypeSerializer::class)
    val sourceType: AuthTwoFactorSourceType,
)
