/*
 * Serializable request body whose attributeType is a plain Int, not the enum used in the response
 * item.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
public data class SelfEssaysPostRequest @JvmOverloads constructor(
    val attributeType: Int? = null,
    val text: String? = null
)
