/*
 * Serializable list wrapper where only totalItems lacks a default, so decoding fails without it,
 * while maxResults and items fall back to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class CollectionResponseOfFraudFiltersGetResponseItem @JvmOverloads constructor(

    val maxResults: kotlin.Int? = null,

    val totalItems: kotlin.Int,

    val items: kotlin.collections.List<FraudFiltersFraudFiltersGetResponseItem>? = null

) {

    companion object {

    }

}
