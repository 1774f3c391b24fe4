/*
 * Wraps one optional display name string, serialized under the JSON key displayName, which decodes
 * to null when absent.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchoolResponseItem @JvmOverloads constructor(
    @SerialName(value = "displayName")
    public val displayName: kotlin.String? = null,
)
