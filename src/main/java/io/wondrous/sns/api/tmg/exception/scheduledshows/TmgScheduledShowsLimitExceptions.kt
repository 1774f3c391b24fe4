/*
 * Exception holding the "errors" array of a 412 response as limit entries.
 */
package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.annotations.SerializedName

class TmgScheduledShowsLimitExceptions(
    @SerializedName("errors")
    val exceptions: List<TmgScheduledShowsLimitException>
) : Exception()
