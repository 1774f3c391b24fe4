/*
 * One profile attribute. Only isMutual has no default, so a body without that key fails to decode;
 * every other field falls back to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAffinityProfileAttributeResponse @JvmOverloads constructor(
    val name: String? = null,
    val text: String? = null,
    val value: Int? = null,
    val isMutual: Boolean,
    val icons: List<String>? = null,
    val url: String? = null,
)
