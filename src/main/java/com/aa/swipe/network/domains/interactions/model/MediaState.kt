/*
 * Maps each media state to an integer code, and MediaStateSerializer converts in both directions
 * through value and fromValue.
 */
package com.aa.swipe.network.domains.interactions.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = MediaStateSerializer::class)
@Keep
enum class MediaState(val value: Int) {

    Intact(0),
    Edited(1),
    Deleted(2);

    companion object {
        /**
         * Built once from values(). If two constants shared a code, associateBy would keep only
         * the last one.
         */
        private val map = MediaState.values().associateBy(MediaState::value)

        // Unknown or null values fall back to Intact
        @JvmStatic
        fun fromValue(value: Int?): MediaState = MediaState.getMap()[value] ?: Intact
        fun getMap(): Map<Int, MediaState> = map
    }
}
