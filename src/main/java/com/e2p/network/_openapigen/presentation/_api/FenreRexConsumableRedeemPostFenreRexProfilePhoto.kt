package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model. It is the photo of a redeemed profile
 * (FenreRexConsumableRedeemPostFenreRexProfileResponse.photo); its fields are the photo URLs of
 * the generated photo models (AffinityPhoto), which the app's Image keeps.
 */
@Serializable
data class FenreRexConsumableRedeemPostFenreRexProfilePhoto @JvmOverloads constructor(
    val url: String? = null,
    val thumbnailUrl: String? = null,
)
