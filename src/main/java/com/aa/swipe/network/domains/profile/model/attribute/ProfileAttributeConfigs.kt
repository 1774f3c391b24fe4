/*
 * Serializable list of profile attribute configs with a required totalItems count, plus nullable
 * maxResults and profile-level settings such as height.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeConfigs(
    val maxResults: Int?,
    val totalItems: Int,
    val items: List<ProfileAttributeConfig>,
    val profile: ProfileAttributeConfigProfile?
)
