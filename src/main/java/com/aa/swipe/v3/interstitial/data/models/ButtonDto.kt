/*
 * Serializable button description; every field defaults to null, so a payload may omit any of
 * them.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ButtonDto(
    val primary: String? = null,
    val secondary: String? = null,
    val icon: IconTypeDto? = null,
    val action: ActionDto? = null,
    val displayTemplate: ButtonTemplateDto? = null
)
