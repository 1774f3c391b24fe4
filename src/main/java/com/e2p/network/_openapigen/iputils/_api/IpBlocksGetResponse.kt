/*
 * Decoded body of an IP block check, carrying one required flag.
 */
package com.e2p.network._openapigen.iputils._api

@kotlinx.serialization.Serializable
data class IpBlocksGetResponse @JvmOverloads constructor(
    @kotlinx.serialization.SerialName("isBlocked")
    val isBlocked: Boolean
)
