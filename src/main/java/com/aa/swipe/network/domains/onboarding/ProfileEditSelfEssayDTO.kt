/*
 * Immutable serializable pairing of an essay's integer attribute type with its text.
 */
package com.aa.swipe.network.domains.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class ProfileEditSelfEssayDTO(val attributeType: Int, val text: String)
