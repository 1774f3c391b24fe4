/*
 * Pairs the boost SKU for the viewer with the one for the streamer; either may be null.
 */
package io.wondrous.sns.consumables.useboost.data

data class ActiveBoostsSkus(
    val viewerBoostSku: String?,
    val streamerBoostSku: String?
)
