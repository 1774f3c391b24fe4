package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// With kotlinx.serialization, optional is marked explicitly with '?'
@Serializable
data class FenreRexConsumableRedeemPostFenreRexReedemResponse @JvmOverloads constructor(

    @SerialName(value = "items")
    val items: kotlin.collections.List<FenreRexConsumableRedeemPostFenreRexProfileResponse>? = null

)
