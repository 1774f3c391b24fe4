/*
 * Holds one contestant's details as Gson parses them from JSON, and arrives as participantInfo in
 * the feature payload. Gson sets fields by reflection, so a missing key leaves null even in the
 * non-null properties.
 */
package io.wondrous.sns.api.tmg.nextguest.model

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

data class TmgNextGuestContestantData(
    @SerializedName("userNetworkId")
    val userNetworkId: String,
    @SerializedName("streamClientId")
    val streamClientId: String,
    @SerializedName("timeLeft")
    val timeLeftSeconds: Long,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("images")
    val images: List<TmgProfilePhoto>?
)
