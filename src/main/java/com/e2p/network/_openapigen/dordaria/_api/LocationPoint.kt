/*
 * Serializable optional latitude/longitude pair; JvmOverloads lets Java callers omit trailing
 * nulls.
 */
package com.e2p.network._openapigen.dordaria._api

import kotlinx.serialization.Serializable

@Serializable

data class LocationPoint @JvmOverloads constructor(

    val latitude: kotlin.Double? = null,

    val longitude: kotlin.Double? = null

)
