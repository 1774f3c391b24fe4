/*
 * Request body carrying a user id, with email defaulting to null.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class EmailsPostRequest @JvmOverloads constructor(
    val userId: Int,
    val email: String? = null,
)
