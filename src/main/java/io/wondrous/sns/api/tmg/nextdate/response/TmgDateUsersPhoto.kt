/*
 * Pairs the profile photos of a date's broadcaster and participant as read from JSON; either photo
 * may be null.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

data class TmgDateUsersPhoto(
    @SerializedName("broadcaster") val broadcaster: TmgProfilePhoto?,
    @SerializedName("participant") val participant: TmgProfilePhoto?
)
