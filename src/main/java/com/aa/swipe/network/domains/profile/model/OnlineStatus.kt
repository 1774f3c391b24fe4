/*
 * Maps integer codes to online statuses, and OnlineStatusSerializer converts through from.
 */
package com.aa.swipe.network.domains.profile.model

import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable

@Serializable(with = OnlineStatusSerializer::class)
enum class OnlineStatus(override val value: Int) : app.network.json.ApiEnum {
    ONLINE(0),
    RECENTLY_ACTIVE(1),
    RECENTLY_ACTIVE_LONG(2),
    OFFLINE(3);

    companion object {
        private val map = values().associateBy(OnlineStatus::value)

        /**
         * An unmapped code, for example 9 or -1, resolves to OFFLINE rather than throwing.
         */
        @JvmStatic
        fun from(value: Int): OnlineStatus = map[value] ?: OFFLINE
    }
}
