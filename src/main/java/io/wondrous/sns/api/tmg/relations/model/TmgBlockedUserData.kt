/*
 * Gson model for one blocked user entry: the network user id and a blockedAt number.
 */
package io.wondrous.sns.api.tmg.relations.model

import com.google.gson.annotations.SerializedName

data class TmgBlockedUserData(
    @SerializedName("networkUserId")
    val networkUserId: String,
    @SerializedName("blockedAt")
    val blockedAt: Long,
)
