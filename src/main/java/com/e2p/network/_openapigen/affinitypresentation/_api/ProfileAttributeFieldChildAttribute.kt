package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A child attribute of a [ProfileAttributeField], named by its attribute id (as [ProfileAttributeConfigChild]).
 */
@Serializable
public data class ProfileAttributeFieldChildAttribute @JvmOverloads constructor(
    @SerialName(value = "id") val id: Int? = null,
)
