/*
 * Holds the serializable body of a request for a two-factor code, tied to a token and a source
 * type.
 */
package com.aa.swipe.network.domains.auth.dto

import com.aa.swipe.network.domains.auth.model.AuthTwoFactorSourceType
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorSourceTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token is serialized under the key id, the source type uses its own serializer, and callers
 * may leave out returnUrl.
 */
@Serializable
data class RequestTwoFactorCodeDto(
    @SerialName("id")
    val token: String,

    @Serializable(with = AuthTwoFactorSourceTypeSerializer::class)
    val sourceType: AuthTwoFactorSourceType,

    val returnUrl: String = "",
)
