/*
 * Gson model of a provider entry that adds view limits and a reward amount to the shared
 * TmgRewardResponse fields.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Will be removed once the new config endpoint is established.")
data class TmgMopubResponse(
    @SerializedName("provider") override val provider: String,
    @SerializedName("priority") override val priority: Int,
    @SerializedName("offerText") override val offerText: String,
    @SerializedName("category") override val category: String,
    @SerializedName("blockedReason") private val blockedReason: String,
    @SerializedName("availableViews") private val availableViews: Int,
    @SerializedName("secondsToNextCheck") private val secondsToNextCheck: Int,
    @SerializedName("amount") private val amount: Int,
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName("adUnitId") private val adUnitId: String
) : TmgRewardResponse {

    /**
     * Empty companion kept as a target for companion extension functions.
     */
    companion object
}
