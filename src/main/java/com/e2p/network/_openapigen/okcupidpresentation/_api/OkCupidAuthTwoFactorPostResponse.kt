/*
 * Serializable response holding a required secondsToExpire integer, which has no default value.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class OkCupidAuthTwoFactorPostResponse @JvmOverloads constructor(
    public val secondsToExpire: Int,
)
