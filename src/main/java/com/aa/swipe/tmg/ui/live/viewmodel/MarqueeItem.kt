/*
 * A live broadcast entry in the marquee. It is compared by value, so entries with equal ids and
 * image URLs are the same item.
 */
package com.aa.swipe.tmg.ui.live.viewmodel

class MarqueeItem(
    val broadcastId: String,
    val imageUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarqueeItem) return false

        if (broadcastId != other.broadcastId) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Combines both fields with the usual multiplier of 31, and a null imageUrl adds 0.
     */
    override fun hashCode(): Int {
        var result = broadcastId.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarqueeItem(broadcastId=$broadcastId, imageUrl=$imageUrl)"
    }
}
