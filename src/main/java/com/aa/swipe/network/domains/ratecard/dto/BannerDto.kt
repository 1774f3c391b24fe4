/*
 * Holds banner image URLs and text read from JSON keys imageUrl and imageUrlSmall, and any absent
 * field decodes as null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    @SerialName("imageUrl") val uri: String? = null,
    @SerialName("imageUrlSmall") val uriSmall: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
)
