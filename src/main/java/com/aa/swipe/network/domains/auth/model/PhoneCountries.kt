/*
 * Serializable wrapper of Country items; items is required, both counts default to null.
 */
package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class PhoneCountries(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<Country>,
)
