/*
 * Carries paging state for a battles search: the current cursor, an optional next cursor, and
 * whether more results exist, read from the JSON key more.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

data class TmgBattlesSearchMetadata(
        @SerializedName("cursor")
        val cursor: String = "0",

        @SerializedName("nextCursor")
        val nextCursor: String? = null,

        @SerializedName("more")
        val hasMore: Boolean = false
)
