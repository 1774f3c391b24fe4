package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * Answer of GET api/ratecard/packages/tax: the tax lines that apply to a package and their total.
 * No file held it; the payment screen adds totalTax to the price when there is any term, and the
 * terms are plain lines as in Receipt.taxTerms.
 */
@Serializable
data class Taxes(
    val terms: List<String> = emptyList(),
    val totalTax: Float = 0f,
) : BaseModel()
