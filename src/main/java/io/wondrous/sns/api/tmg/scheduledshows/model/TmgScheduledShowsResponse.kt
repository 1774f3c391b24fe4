/*
 * One getShows page; nextCursor goes back in as the next call's cursor.
 */
package io.wondrous.sns.api.tmg.scheduledshows.model

import com.google.gson.annotations.SerializedName

data class TmgScheduledShowsResponse(
    @SerializedName("nextCursor") val nextCursor: String?,
    @SerializedName("items") val items: List<TmgScheduledShow>
)
