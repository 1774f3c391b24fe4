package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * Type of an offer (offer_type); mapped to OfferType2 by mapMessageType.
 */
enum class ApiMessageType {
    NorlaDor,
    Consent,
    ActivationNudge,
    Reactivation,
    InBrandPromotion,
    CrossBrandPromotion,
    Survey,
    MoreSites
}
