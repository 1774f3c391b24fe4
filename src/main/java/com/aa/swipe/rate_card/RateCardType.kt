/*
 * Rate card tiers, each with a numeric value and a color resource.
 */
package com.aa.swipe.rate_card

import androidx.annotation.ColorRes

import com.aa.swipe.R

enum class RateCardType(val value: Int, @ColorRes val colorRes: Int) {
    SUPER(1, R.color.colorAccent),
    BOOST(2, R.color.colorAccent),
    PREMIUM(3, R.color.match_premium),
    ELITE(4, R.color.match_elite_shade_two),
    GOLD(5, R.color.colorAccent);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): RateCardType? {
            values().forEach { type ->
                if (type.value == value) {
                    return type
                }
            }
            return null
        }

        @JvmStatic
        fun fromName(value: String?): RateCardType? {
            values().forEach { type ->
                if (type.name.equals(value, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
