/*
 * Reply holding an optional userAuthToken, which decodes to null when the field is absent.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.Serializable

@Serializable
data class DockerNorlaDorUserAuthGetResponse @JvmOverloads constructor(
    val userAuthToken: String? = null,
)
