package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * The texts of a rate card's redirect or one-click CTA: the button's primary and secondary line,
 * the divider above it and the reject (cancel) link. Every field defaults to null. No file held
 * it; written from its callers (RedirectCtaDto, OneClickPurchaseCtaDto, RateCardMapper).
 */
@Serializable
data class RedirectCtaTextDto(
    val primary: String? = null,
    val secondary: String? = null,
    val divider: String? = null,
    val reject: String? = null,
)
