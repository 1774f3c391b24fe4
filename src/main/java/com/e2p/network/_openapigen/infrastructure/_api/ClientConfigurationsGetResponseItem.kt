/*
 * Describes one client configuration entry: a name, description and content, each an optional
 * string.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class ClientConfigurationsGetResponseItem @JvmOverloads constructor (

    val name: String? = null,

    val description: String? = null,

    val content: String? = null

)
