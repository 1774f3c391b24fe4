/*
 * Serializable users collection: decoding fails if totalItems is missing, while absent maxResults
 * or items default to null. @JvmOverloads lets Java callers pass totalItems alone.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsersCollectionResponseOfUsersGetResponseItem @JvmOverloads constructor(
    // maxResults
    @SerialName("maxResults")
    val maxResults: Int? = null,
    // totalItems
    @SerialName("totalItems")
    val totalItems: Int,
    // items
    @SerialName("items")
    val items: List<UsersGetResponseItem>? = null,
)
