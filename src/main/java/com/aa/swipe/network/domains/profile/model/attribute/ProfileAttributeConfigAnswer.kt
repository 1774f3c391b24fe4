/*
 * Serializable answer option with an integer id, a nullable text, a nullable text key and a
 * required nested accessibility object.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeConfigAnswer(
    val answerId: Int,
    val answerText: String?,
    val answerTextKey: String?,
    val accessibility: ProfileAttributeConfigAnswerAccessibility,
) {
    companion object
}
