/*
 * One college entry that the profile presentation decodes.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Only id is required, and any missing field decodes as null.
 */
@Serializable
data class ProfilePresentationCollegesGetResponseItem @JvmOverloads constructor(
    val id: Int,
    val name: String? = null,
    val cityCode: Int? = null,
    val stateCode: Int? = null,
    val countryCode: Int? = null,
)
