/*
 * One page of history, where the broadcasts key is read into rewards and the next cursor sits in
 * metadata.
 */
package io.wondrous.sns.api.tmg.streamhistory.response

import com.google.gson.annotations.SerializedName

data class TmgStreamHistoryResponse(
    @SerializedName("broadcasts") val rewards: List<TmgStreamHistoryData>,
    @SerializedName("metadata") val metadata: Metadata
)
