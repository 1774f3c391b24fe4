/*
 * Serializable holder of an optional list of SectionValue items; a missing field deserializes as
 * null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileLayoutSection @JvmOverloads constructor(
    val items: List<SectionValue>? = null,
)
