/*
 * Serializable item pairing an optional url with optional text.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Either key may be absent, leaving that field null.
 */
@Serializable
data class AccessibilityCoreValueResponseItem @JvmOverloads constructor(

    val url: String? = null,
    val text: String? = null
)
