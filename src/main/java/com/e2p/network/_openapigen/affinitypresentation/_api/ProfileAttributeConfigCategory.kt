/*
 * Models a profile attribute category for kotlinx.serialization, its "id" typed as the
 * ProfileAttributeCategory enum.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON without these keys still decodes.
 */
@Serializable
public data class ProfileAttributeConfigCategory @JvmOverloads constructor(
    @SerialName(value = "id") val id: ProfileAttributeCategory? = null,
    @SerialName(value = "name") val name: String? = null,
)
