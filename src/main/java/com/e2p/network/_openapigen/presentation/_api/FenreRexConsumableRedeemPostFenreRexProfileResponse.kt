/*
 * Carries a profile through kotlinx serialization; only userId and age are required, and the other
 * fields default to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

/**
 * Decoding fails when userId or age is missing.
 */
@Serializable

data class FenreRexConsumableRedeemPostFenreRexProfileResponse @JvmOverloads constructor (

    val userId: kotlin.String,

    val userIdHash: kotlin.String? = null,

    val firstName: kotlin.String? = null,

    val age: kotlin.Int,

    val gender: Gender? = null,

    val photo: FenreRexConsumableRedeemPostFenreRexProfilePhoto? = null,

    val trackingId: kotlin.String? = null

)
