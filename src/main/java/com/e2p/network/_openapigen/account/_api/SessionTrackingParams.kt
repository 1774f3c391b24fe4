/*
 * Same tracking fields as SessionTrackingApiRequest but without pageCode; @JvmOverloads gives Java
 * callers constructors that omit trailing arguments.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class SessionTrackingParams @JvmOverloads constructor(
    val trackingId: String? = null,
    val bannerId: String? = null,
    val emailId: String? = null,
    val promoId: String? = null,
)
