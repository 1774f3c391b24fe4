/*
 * Serializable item with optional url, text and accessibility data; each defaults to null when
 * omitted.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class CoreValueResponseItem @JvmOverloads constructor(
    val url: String? = null,
    val text: String? = null,
    val accessibility: AccessibilityCoreValueResponseItem? = null
)
