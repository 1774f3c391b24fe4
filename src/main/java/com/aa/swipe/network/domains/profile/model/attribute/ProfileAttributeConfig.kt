/*
 * Defines a serializable profile attribute configuration: its type codes, display text or text
 * key, accessibility text, answer options and whether it is editable.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
class ProfileAttributeConfig(
    val featureType: Int?,
    val attributeType: Int,
    val attributeText: String?,
    val attributeTextKey: String?,
    val accessibility: ProfileAttributeConfigAccessibility,
    val attributeAnswers: List<ProfileAttributeConfigAnswer>,
    val isEditable: Boolean
) {
    companion object
}
