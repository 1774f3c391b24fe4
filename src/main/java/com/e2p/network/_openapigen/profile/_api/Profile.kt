/*
 * Profile whose height may be absent; a missing JSON field decodes as null.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class Profile @JvmOverloads constructor(
    val height: Height? = null
)
