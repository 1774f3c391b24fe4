/*
 * Display kinds for a green flag, each tied to a fixed integer code used by its serializer.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = GreenFlagDisplayTypeSerializer::class)
enum class GreenFlagDisplayType(override val value: Int) : ApiEnum {
    None(0),
    ProfileAttributeAnswer(1),
    OnlineNow(2),
    OnlineRecently(3),
    Distance(4),
    JobTitle(5),
    OnlineHoursAgo(7),
    NewHere(8);

    companion object {
        /**
         * Codes that no entry uses, such as 6, fall back to None rather than failing.
         */
        @JvmStatic
        fun fromValue(value: Int): GreenFlagDisplayType = entries.firstOrNull { it.value == value } ?: None
    }
}
