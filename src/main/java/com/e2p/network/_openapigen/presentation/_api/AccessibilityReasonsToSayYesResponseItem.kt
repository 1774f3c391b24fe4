/*
 * Serializable title-and-text pair; either field may be absent from the input, and it then stays
 * null.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityReasonsToSayYesResponseItem @JvmOverloads constructor(
    val title: String? = null,
    val text: String? = null,
)
