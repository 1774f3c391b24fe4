/*
 * Carries optional discount text, sub-text and two image URIs; each field defaults to null when
 * its key is missing from the serialized input, and the URIs come from the keys imageUri and
 * imageUriSmall.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateCardDiscountsResourcesDto(
    val text: String? = null,
    val subText: String? = null,
    @SerialName("imageUri")
    val uri: String? = null,
    @SerialName("imageUriSmall")
    val uriSmall: String? = null,
) {
    companion object
}
