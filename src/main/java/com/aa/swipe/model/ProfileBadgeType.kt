/*
 * Badge kinds keyed by integer codes; fromValue maps a code back to its entry, and a null or
 * unknown code gives None.
 */
package com.aa.swipe.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = ProfileBadgeTypeSerializer::class)
enum class ProfileBadgeType(val value: Int) {
    None(0),
    IsNew(1),
    ActiveToday(2);
    companion object {
        @JvmStatic
        fun fromValue(value: Int?): ProfileBadgeType = map[value] ?: None
        val map = entries.associateBy { it.value }
    }
}
