/*
 * Serializable promo with optional id and name, each null when absent.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
public data class PromoDto @JvmOverloads constructor(
    public val promoId: String? = null,
    public val promoName: String? = null,
)
