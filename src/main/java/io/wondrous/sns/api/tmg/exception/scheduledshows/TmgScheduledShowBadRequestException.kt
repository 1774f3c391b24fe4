/*
 * Error whose "errors" array, read by Gson, holds one TmgScheduledShowsException per entry.
 */
package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.annotations.SerializedName

class TmgScheduledShowBadRequestException(
    @SerializedName("errors")
    val exceptions: List<TmgScheduledShowsException>
) : Exception()
