/*
 * Carries a single integer child id for kotlinx.serialization.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding throws if the "id" key is missing.
 */
@Serializable
public data class ProfileAttributeConfigChild @JvmOverloads constructor(
    @SerialName(value = "id") @Required val id: Int,
)
