/*
 * Auth response item whose fields all default to null; the JSON key id fills token.
 */
package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthItem(
    @SerialName("id") val token: String? = null,
    val verifyType: AuthTwoFactorVerifyType? = null,
    val maskedContactInfo: String? = null,
)
