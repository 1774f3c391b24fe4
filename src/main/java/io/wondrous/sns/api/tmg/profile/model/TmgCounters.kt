/*
 * Profile counters for diamonds and followers, each reading 0 when no value is set.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgCounters(
    @SerializedName("lifeTimeDiamonds")
    val lifeTimeDiamonds: Int = 0,

    @SerializedName("weekDiamonds")
    val weekDiamonds: Int = 0,

    @SerializedName("totalFollowers")
    val totalFollowers: Int = 0
)
