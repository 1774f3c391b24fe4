/*
 * Serializable response with required totalItems and items; maxResults may be absent from the
 * payload and then decodes as null.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class UserEncryptedValuePostResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<UserEncryptedValuePostResponseItem>,
)
