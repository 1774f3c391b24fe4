/*
 * One page of a broadcast's viewers, read from the users key, plus the cursor for the next page.
 */
package io.wondrous.sns.api.tmg.streamhistory.response

import com.google.gson.annotations.SerializedName

data class TmgStreamViewersResponse(
    @SerializedName("metadata") val metadata: Metadata,
    @SerializedName("users") val viewers: List<TmgViewer>
)
