/*
 * Serializable holder for a profile's height attribute configuration, which may be null.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeConfigProfile(
    val height : ProfileAttributeConfigHeight?
)
