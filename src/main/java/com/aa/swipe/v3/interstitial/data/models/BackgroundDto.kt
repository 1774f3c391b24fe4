/*
 * Holds an optional background image URI, null when the field is absent.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundDto(
    val imageUri: String? = null,
) {
    companion object {}
}
