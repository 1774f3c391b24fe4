/*
 * A serializable pair of a required id and an optional description; decoding fails if id is
 * absent, and a missing description becomes null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppArea @JvmOverloads constructor(
    @SerialName(value = "id") val id: Long,
    @SerialName(value = "description") val description: String? = null
)
