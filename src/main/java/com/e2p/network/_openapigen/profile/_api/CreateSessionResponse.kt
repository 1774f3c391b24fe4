/*
 * Holds the session token and the keys a create-session call returns; every field defaults to
 * null, so a body missing any of them still decodes.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class CreateSessionResponse @JvmOverloads constructor(
    val sessionToken: String? = null,
    val deviceKey: String? = null,
    val appKey: String? = null,
    val webKey: String? = null,
    val faceScanEncryptionKey: String? = null,
)
