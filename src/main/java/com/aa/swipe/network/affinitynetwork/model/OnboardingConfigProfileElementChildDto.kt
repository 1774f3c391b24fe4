/*
 * Plain serializable record of five nullable fields: two ints, a Boolean and two strings.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx.serialization accepts input missing any of these keys.
 */
@Serializable
data class OnboardingConfigProfileElementChildDto(
    val profileElementType: Int? = null,
    val profileAttributeId: Int? = null,
    val isSkippable: Boolean? = null,
    val childDescription: String? = null,
    val inputStepTitle: String? = null
)
