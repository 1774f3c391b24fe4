/*
 * Serializable model whose text and RevealType fields are both optional, so a missing JSON key
 * decodes to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.presentation._enum.RevealType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Reveal @JvmOverloads constructor(

    @SerialName("text")
    val text: String? = null,

    @SerialName("type")
    val type: RevealType? = null
)
