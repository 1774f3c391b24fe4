/*
 * Reads VIP badge settings from a map: each flag needs a Boolean true, and the tier defaults to 0.
 */
package io.wondrous.sns.api.parse.model

class ParseVipBadgeSettings(map: Map<String, Any>) {
    val entrance: Boolean = map["entrance"] == true
    val badge: Boolean = map["badge"] == true
    val vipTier: Int = map["vipTier"] as? Int ?: 0
}
