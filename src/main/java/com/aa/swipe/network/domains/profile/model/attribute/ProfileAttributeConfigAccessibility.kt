/*
 * Serializable data holder for a profile attribute's optional accessibility text.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeConfigAccessibility(
    val attributeText: String?
) {
    companion object
}
