/*
 * Holds the optional id string returned in a cache post response.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class CachePostResponse @JvmOverloads constructor (

    val id: String? = null

)
