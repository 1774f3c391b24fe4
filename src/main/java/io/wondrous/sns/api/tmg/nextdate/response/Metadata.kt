/*
 * Wraps the "nextCursor" paging value carried in a response's "metadata" object.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("nextCursor") val nextCursor: String?
)
