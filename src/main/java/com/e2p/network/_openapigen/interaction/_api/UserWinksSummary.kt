/*
 * Serializable pair of flags recording whether a wink was sent and received.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class UserWinksSummary @JvmOverloads constructor(
    public  val sent: Boolean, 
    public  val received: Boolean, 
)
