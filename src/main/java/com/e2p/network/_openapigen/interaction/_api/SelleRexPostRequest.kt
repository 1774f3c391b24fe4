/*
 * JSON body for POST /api/sellerex, carrying the single required userId.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
public data class SelleRexPostRequest(
    val userId: String,
)
