/*
 * Holds a kotlinx-serializable response with a user id, token, login status and verification
 * checks; every field defaults to null, so keys missing from the input decode as null.
 */
package com.aa.swipe.network.affinitynetwork.model

import com.aa.swipe.network.domains.auth.model.AuthPhoneNumberStatus
import com.aa.swipe.network.domains.auth.model.AuthPhoneNumberStatusSerializer
import com.e2p.network._openapigen.account._api.VerificationCheck
import kotlinx.serialization.Serializable

/**
 * loginDisabled is read and written through AuthPhoneNumberStatusSerializer rather than the
 * default serializer of its type.
 */
@Serializable
data class AuthPhoneNumberPutResponseDto(
    val encryptedUserId: String? = null,
    val token: String? = null,
    @Serializable(with = AuthPhoneNumberStatusSerializer::class)
    val loginDisabled: AuthPhoneNumberStatus? = null,
    val verifications: List<VerificationCheck>? = null,
) {
    companion object
}
