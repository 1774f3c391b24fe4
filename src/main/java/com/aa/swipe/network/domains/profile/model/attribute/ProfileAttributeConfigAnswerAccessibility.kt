/*
 * Serializable accessibility data nested in each answer, holding one nullable text.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeConfigAnswerAccessibility(
    val answerText: String?,
) {
    companion object
}
