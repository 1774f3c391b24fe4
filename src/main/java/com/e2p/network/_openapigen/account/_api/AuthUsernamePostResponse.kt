/*
 * Serializable holder for a response whose four fields are all nullable and default to null, so
 * keys missing from the input decode to null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AccountStatus
import kotlinx.serialization.Serializable

@Serializable
data class AuthUsernamePostResponse @JvmOverloads constructor(

    val token: kotlin.String? = null,

    val loginDisabled: AccountStatus? = null,

    val encryptedUserId: kotlin.String? = null,

    val verifications: kotlin.collections.List<VerificationCheck>? = null

) {

    companion object {

    }

}
