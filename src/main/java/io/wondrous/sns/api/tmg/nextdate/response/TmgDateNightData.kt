/*
 * Maps one date-night entry with its claim state, reading the "userInfo" object into user.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightData (
    @SerializedName("createdDate") val createdDate: Long,
    @SerializedName("isClaimed") val isClaimed: Boolean,
    @SerializedName("userInfo") val user: TmgDateUser
)
