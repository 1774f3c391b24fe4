/*
 * One entry of the config's steps list, keyed by a required profileAttributeId, with optional
 * display text, hint and icon that default to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SentenceBuilderSentenceBuilderStepGetResponse @JvmOverloads constructor(
    val profileAttributeId: Int,
    val displayText: String? = null,
    val hint: String? = null,
    val icon: String? = null
)
