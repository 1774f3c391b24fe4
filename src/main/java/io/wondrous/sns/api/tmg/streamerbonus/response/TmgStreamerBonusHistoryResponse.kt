/*
 * Gson target for one history page: the monthly rewards plus metadata carrying the cursor for the
 * next request.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class TmgStreamerBonusHistoryResponse(
    @SerializedName("rewards")
    val rewards: List<BonusHistoryMonthData>,
    @SerializedName("metadata")
    val metadata: Metadata
)
