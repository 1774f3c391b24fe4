/*
 * Carries optional text and a RevealType, serialized under the JSON keys text and type.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.RevealType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so absent keys decode as null.
 */
@Serializable
public data class Reveal @JvmOverloads constructor(
    @SerialName(value = "text")
    public val text: kotlin.String? = null,
    @SerialName(value = "type")
    public val type: RevealType? = null,
)
