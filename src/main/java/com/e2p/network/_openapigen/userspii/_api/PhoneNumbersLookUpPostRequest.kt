/*
 * Serializable request body with a required list of lookup items and a nullable maxResults.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class PhoneNumbersLookUpPostRequest @JvmOverloads constructor(
    val items: List<PhoneNumbersLookUpPostRequestItem>,
    val maxResults: Int? = null,
)
