/*
 * Gson model of a provider entry in the deprecated reward config, typed as TmgRewardResponse for
 * callers.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Will be removed once the new config endpoint is established.")
data class TmgTheoremReachResponse(
    @SerializedName("provider") override val provider: String,
    @SerializedName("appKey") private val appKey: String,
    @SerializedName("priority") override val priority: Int,
    @SerializedName("offerText") override val offerText: String,
    @SerializedName("category") override val category: String,
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName("adUnitId") private val adUnitId: String
) : TmgRewardResponse {

    /**
     * The empty companion gives companion extension functions a place to attach.
     */
    companion object
}
