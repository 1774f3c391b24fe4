/*
 * Holds title text, an image URI and an icon; every field defaults to null, so any of them may be
 * left out.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TitleDto(
    val primary: String? = null,
    val secondary: String? = null,
    val imageUri: String? = null,
    val icon: IconTypeDto? = null,
)
