/*
 * Serializable holder for an optional title and subtitle, each null when missing.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class HeaderDto(
    val title: String? = null,
    val subTitle: String? = null
)
