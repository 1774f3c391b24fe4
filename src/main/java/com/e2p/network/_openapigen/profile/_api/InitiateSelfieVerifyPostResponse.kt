/*
 * Serializable holder for one optional scanResult string, null by default.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class InitiateSelfieVerifyPostResponse @JvmOverloads constructor(
    val scanResult: String? = null
)
