/*
 * Maps media types to integer codes for MediaTypeSerializer. The codes have gaps, so lookup goes
 * through a map.
 */
package com.aa.swipe.network.domains.interactions.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = MediaTypeSerializer::class)
@Keep
enum class MediaType(val value: Int) {

    None(0),
    Photo(1),
    Bio(2),
    Prompt(6),
    DordaRia(7),
    FutureVision(13);

    companion object {
        private val map = MediaType.values().associateBy(MediaType::value)

        // Unknown or null values fall back to None
        @JvmStatic
        fun fromValue(value: Int?): MediaType = MediaType.getMap()[value] ?: None
        fun getMap(): Map<Int, MediaType> = map
    }
}
