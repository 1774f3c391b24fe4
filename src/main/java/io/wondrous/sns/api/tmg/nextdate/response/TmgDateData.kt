/*
 * Maps one date entry, reading the nested "userInfo" object into the user property.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateData(
    @SerializedName("createdDate") val createdDate: Long,
    @SerializedName("status") val status: String,
    @SerializedName("userInfo") val user: TmgDateUser
)
