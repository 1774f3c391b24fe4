/*
 * Decoded body of an IP location lookup.
 */
package com.e2p.network._openapigen.iputils._api

/**
 * The items list may be absent and then decodes to null, while totalItems and isIpBlocked must be
 * present or decoding fails.
 */
@kotlinx.serialization.Serializable
data class IpLocationsGetResponse @JvmOverloads constructor(
    @kotlinx.serialization.SerialName("totalItems")
    val totalItems: Int,

    @kotlinx.serialization.SerialName("items")
    val items: List<IpLocationsGetResponseItem>? = null,

    @kotlinx.serialization.SerialName("isIpBlocked")
    val isIpBlocked: Boolean
)
