/*
 * Body of the consents PUT: one required selected value.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class MessageConsentsPutRequest @JvmOverloads constructor(
    val selectedValue: Boolean,
)
