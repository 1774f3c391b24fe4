/*
 * Serializable rate record; trackingId defaults to null, while decoding requires preSelected.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProductRatesViewProductRate @JvmOverloads constructor (

    val trackingId: String? = null,

    val preSelected: Boolean

)
