/*
 * Carries one required count, so decoding input without count fails.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable

data class FenreRexConsumableRedeemPostFenreRexReedemRequest @JvmOverloads constructor (

    val count: kotlin.Int

)
