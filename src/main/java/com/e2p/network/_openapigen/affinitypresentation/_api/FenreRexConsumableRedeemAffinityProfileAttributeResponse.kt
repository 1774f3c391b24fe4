/*
 * Carries one profile attribute decoded with kotlinx.serialization, where any field other than
 * isMutual may be absent and becomes null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails when isMutual is missing because it has no default.
 */
@Serializable
public data class FenreRexConsumableRedeemAffinityProfileAttributeResponse @JvmOverloads constructor(
    val name: kotlin.String? = null,
    val text: kotlin.String? = null,
    val value: kotlin.Int? = null,
    val isMutual: kotlin.Boolean,
    val icons: kotlin.collections.List<kotlin.String>? = null,
    val url: kotlin.String? = null
)
