/*
 * Serializable consent category whose code, title and description default to null, while isNew has
 * no default and must be present when decoding JSON.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyConsentConfigCategory @JvmOverloads constructor(
    val code: String? = null,

    val title: String? = null,

    val description: String? = null,

    val isNew: Boolean,
)
