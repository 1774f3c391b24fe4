package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = PaginationTypeSerializer::class)
enum class PaginationType(override val value: Int) : ApiEnum {
    IndexBased(0),

    OffsetBased(1),

    CursorBased(2);

    /**
     * Unknown ids such as 7 map to IndexBased. Ids must stay unique, because associateBy keeps
     * only the last duplicate.
     */
    companion object {
        /** A map of available enum values by their ids */
        val map: Map<Int, PaginationType> = values().associateBy { it.value }

        /** Retrieve the enumeration value corresponding to the provided value (id), falling back to [IndexBased] */
        fun fromValue(value: Int): PaginationType = map[value] ?: IndexBased
    }
}
