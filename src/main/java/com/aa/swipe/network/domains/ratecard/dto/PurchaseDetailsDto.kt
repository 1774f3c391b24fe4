/*
 * Serializable purchase details holding only optional discount info, null when absent.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseDetailsDto(
    val discountInfo: DiscountInfoDto? = null
)
