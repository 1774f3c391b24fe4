/*
 * Serializable wrapper holding an optional list of redeem interaction details, left null when none
 * are sent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class FenreRexConsumableRedeemInteraction @JvmOverloads constructor(
    public val details: List<FenreRexConsumableRedeemInteractionDetail>? = null,
)
