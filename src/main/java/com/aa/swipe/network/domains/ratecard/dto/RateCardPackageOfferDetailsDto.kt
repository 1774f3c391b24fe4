/*
 * Serializable offer details for a rate card package; every field defaults to null, so decoding
 * still succeeds when any key is missing.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class RateCardPackageOfferDetailsDto(
    val banner: BannerDto? = null,
    @Serializable(with = RateCardOfferTypeDtoSerializer::class)
    val offerType: RateCardOfferTypeDto? = null,
    val renewalPrice: Float? = null,
    val renewalPricePerUnit: Float? = null,
    val offerId: String? = null,
    val signature: String? = null,
    val timeStamp: Long? = null,
    val keyId: String? = null,
    val nonce: String? = null,
    val promoId: String? = null,
) {
    /**
     * The empty companion lets extension functions be called on the type name itself.
     */
    companion object
}
