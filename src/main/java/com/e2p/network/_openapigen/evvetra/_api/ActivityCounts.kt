package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
class ActivityCounts @JvmOverloads constructor(
    val hasUnread: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityCounts) return false

        return hasUnread == other.hasUnread
    }

    override fun hashCode(): Int {
        return hasUnread.hashCode()
    }

    override fun toString(): String = "ActivityCounts(hasUnread=$hasUnread)"
}
