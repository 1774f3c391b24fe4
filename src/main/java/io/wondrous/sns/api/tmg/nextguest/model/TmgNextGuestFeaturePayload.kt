/*
 * Groups the game preferences, the optional current participant, an incompatibleAction string and
 * queueCount as parsed by Gson. The JSON key gamePreferences maps to the singular gamePreference
 * property.
 */
package io.wondrous.sns.api.tmg.nextguest.model

import com.google.gson.annotations.SerializedName

data class TmgNextGuestFeaturePayload(
    @SerializedName("gamePreferences")
    val gamePreference: TmgNextGuestGameData,
    @SerializedName("participantInfo")
    val participantInfo: TmgNextGuestContestantData?,
    @SerializedName("incompatibleAction")
    val incompatibleAction: String,
    @SerializedName("queueCount")
    val queueCount: Int
)
