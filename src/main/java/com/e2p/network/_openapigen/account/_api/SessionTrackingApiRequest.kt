/*
 * Holds five optional tracking identifiers, each null by default, in a kotlinx-serializable data
 * class.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class SessionTrackingApiRequest @JvmOverloads constructor(
    val trackingId: String? = null,
    val bannerId: String? = null,
    val emailId: String? = null,
    val promoId: String? = null,
    val pageCode: String? = null,
)
