/*
 * Carries an optional text and RevealType; both default to null, so either may be absent from the
 * JSON.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.presentation._enum.RevealType
import kotlinx.serialization.Serializable

@Serializable
data class Reveal @JvmOverloads constructor(
    val text: String? = null,
    val type: RevealType? = null
)
