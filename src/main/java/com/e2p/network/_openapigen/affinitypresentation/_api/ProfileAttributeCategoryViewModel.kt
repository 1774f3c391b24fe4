/*
 * One attribute category and the member's fields in it. Every property has a null default, so an
 * empty JSON object decodes.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.Serializable

/**
 * ProfileAttributeCategory declares no entries, so categoryId ends up null whatever code arrives.
 */
@Serializable
data class ProfileAttributeCategoryViewModel @JvmOverloads constructor(
    val categoryId: ProfileAttributeCategory? = null,
    val categoryName: String? = null,
    val userProfileAttributes: List<ProfileAttributeField>? = null,
)
