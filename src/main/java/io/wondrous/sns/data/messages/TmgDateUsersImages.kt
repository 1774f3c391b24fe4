/*
 * Gson-mapped pair of profile photos for the broadcaster and the participant; either may be null.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

data class TmgDateUsersImages(
    @SerializedName("broadcaster") val broadcaster: TmgProfilePhoto?,
    @SerializedName("participant") val participant: TmgProfilePhoto?
)
