/*
 * Caps a likes count for display: values above 99 show as "99", smaller ones unchanged.
 */
package com.aa.swipe.swly

object SwlyAnalyticsNavCountDisplayHelper {
    fun formatLikesCount(totalLikes: Int): String {
        val stringValue = totalLikes.toString()

        return if (totalLikes > 99) {
            "99"
        } else {
            stringValue
        }
    }
}
