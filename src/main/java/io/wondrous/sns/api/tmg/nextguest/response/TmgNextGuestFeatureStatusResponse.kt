/*
 * Gson response describing the feature's status: nullable game preferences and participant data,
 * plus an incompatible-action string and the queue count.
 */
package io.wondrous.sns.api.tmg.nextguest.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestGameData

data class TmgNextGuestFeatureStatusResponse(
    @SerializedName("gamePreferences") val gamePreference: TmgNextGuestGameData?,
    @SerializedName("participantInfo") val participantInfo: TmgNextGuestContestantData?,
    @SerializedName("incompatibleAction") val incompatibleAction: String,
    @SerializedName("queueCount") val queueCount: Int
)
