/*
 * Serializable user summary lookup request; every field is optional, defaulting to null, and
 * @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class UserSummaryLookupPostRequest @JvmOverloads constructor(
    val uid: List<String>? = null,

    val maxResults: Int? = null,

    val enrichLocation: Boolean? = null,

    val enrichDistance: Boolean? = null,

    val enrichCertifications: Boolean? = null,

    val items: List<UserSummaryLookupPostRequestItem>? = null
)
