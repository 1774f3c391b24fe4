/*
 * Serializable model of one essay entry; only rank has no default, so decoding fails when rank is
 * missing.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
data class EssaysItem @JvmOverloads constructor (
    val attributeType: AttributeType? = null,
    val text: String? = null,
    val rank: Int,
    val title: String? = null,
) {
    companion object
}
